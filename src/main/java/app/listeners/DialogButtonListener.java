/*
 * Closes the dialog that owns a button, with the index choosing between cancel and dismiss.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

/*
 *  Click listener for all buttons used in dialog messages.
 * */

public final class DialogButtonListener implements View.OnClickListener {
    /**
     * Indexes 2 to 4, 10 to 14, 16 and 17 dismiss; indexes 0, 1, 5 to 9, 15, 18 and any other
     * value cancel.
     */
    public final int index;
    public final Dialog dialog;

    public DialogButtonListener(Dialog dialog, int index){
        this.index = index;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View view) {
        // Both calls close the dialog, and any OnDismissListener runs either way. Cancel also
        // notifies an OnCancelListener before dismissing, so the index decides whether the owning
        // screen hears a cancel.
        switch (index) {
            case 0:
                dialog.cancel();
                break;
            case 1:
                dialog.cancel();
                break;
            case 2:
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                break;
            case 4:
                dialog.dismiss();
                break;
            case 5:
                dialog.cancel();
                break;
            case 6:
                dialog.cancel();
                break;
            case 7:
                dialog.cancel();
                break;
            case 8:
                dialog.cancel();
                break;
            case 9:
                dialog.cancel();
                break;
            case 10:
                dialog.dismiss();
                break;
            case 11:
                dialog.dismiss();
                break;
            case 12:
                dialog.dismiss();
                break;
            case 13:
                dialog.dismiss();
                break;
            case 14:
                dialog.dismiss();
                break;
            case 15:
                dialog.cancel();
                break;
            case 16:
                dialog.dismiss();
                break;
            case 17:
                dialog.dismiss();
                break;
            case 18:
                dialog.cancel();
                break;
            default:
                dialog.cancel();
                break;
        }
    }
}
