/*
 * Forwarding hooks whose behaviour depends on kind. Kind 0 treats view as an OverflowButton and
 * drives its presenter's overflow menu. Any other kind treats view as a PopupSpinner whose
 * dropdown popup is payload. view2 goes to ActionBase, while view is the one these hooks act on.
 */
package app.ui;

import android.view.View;

import app.menu.MenuPopupController;
import app.menu.ShowableMenu;

public final class ViewAction extends ActionBase {
	public final int kind;
    public final View view;
	public final Object payload;

	public ViewAction(final View view, final View view2, final Object payload, final int kind) {
		super(view2);
		this.kind = kind;
		this.view = view;
		this.payload = payload;
	}

	@Override
	public final boolean onForwardingStopped() {
		switch (this.kind) {
			case 0: {
				final OverflowMenuPresenter presenter = ((OverflowButton) this.view).presenter;
				// Returns false and leaves the menu alone while an open is still pending.
				if (presenter.pendingOpenRunnable != null) {
					return false;
				}
				presenter.hideOverflowMenu();
				return true;
			}
			default: {
				// Super's result is ignored, and this branch returns true.
				super.onForwardingStopped();
				return true;
			}
		}
	}

	@Override
	public final ShowableMenu getPopup() {
		switch (this.kind) {
			case 0: {
				final MenuPopupController popupController = ((OverflowButton) this.view).presenter.overflowPopup;
				// Without a popup controller there is no popup to forward to.
				if (popupController == null) {
					return null;
				}
				return popupController.getPopup();
			}
			default: {
				return (SpinnerDropdownPopup) this.payload;
			}
		}
	}

	@Override
	public final boolean onForwardingStarted() {
		switch (this.kind) {
			case 0: {
				((OverflowButton) this.view).presenter.showOverflowMenu();
				return true;
			}
			default: {
				final PopupSpinner spinner = (PopupSpinner) this.view;
				// Opens the dropdown only if it is not already showing, and returns true either
				// way.
				if (!spinner.getInternalPopup().isShowing()) {
					spinner.showPopup();
					return true;
				}
				return true;
			}
		}
	}
}
