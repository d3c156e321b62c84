/*
 * Handles a drop by asking the activity for drag-and-drop permissions for the event and then
 * passing the event's ClipData to the target view as received content. The content is built with
 * the API 31 builder on SDK 31 and later and with the legacy builder below that. For a TextView
 * the caret is first moved to the character offset under the drop point, so the content lands
 * where it was dropped.
 */
package app.ui;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

import app.compat.ContentInfoBuilderApi31;
import app.compat.ContentInfoBuilderLegacy;
import app.compat.ViewContentHelper;

public abstract class DragDropHelper {
    public static boolean handleDropOnTextView(DragEvent dragEvent, final TextView textView, Activity activity) {
        activity.requestDragAndDropPermissions(dragEvent);
        final int offsetForPosition = textView.getOffsetForPosition(dragEvent.getX(), dragEvent.getY());
        // The batch edit groups the selection change and the insertion; the finally block ends it
        // even if receiving content throws.
        textView.beginBatchEdit();
        try {
            Selection.setSelection((Spannable) textView.getText(), offsetForPosition);
            final ClipData clipData = dragEvent.getClipData();
            ViewContentHelper.receiveContent(textView,
                    (Build.VERSION.SDK_INT >= 31 ? new ContentInfoBuilderApi31(clipData, 3)
                            : new ContentInfoBuilderLegacy(clipData, 3)).build());
        } finally {
            textView.endBatchEdit();
        }
        // Reports the drop as consumed whether or not the view accepted the content.
        return true;
    }

    public static boolean handleDropOnView(DragEvent dragEvent, final View view, Activity activity) {
        activity.requestDragAndDropPermissions(dragEvent);
        final ClipData clipData = dragEvent.getClipData();
        ViewContentHelper.receiveContent(view,
                (Build.VERSION.SDK_INT >= 31 ? new ContentInfoBuilderApi31(clipData, 3)
                        : new ContentInfoBuilderLegacy(clipData, 3)).build());
        return true;
    }

}
