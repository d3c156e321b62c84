/*
 * Callback contract with an error path that carries a message and a dismissal path.
 */
package app.ui;

public interface ResultCallback {
	void onError(String message);

	void onDismiss();
}
