/*
 * Abstract base that only holds NO_FLAGS, the zero value meaning no flags are set.
 */
package app.ui;

public abstract class BaseFlags {
	public static final int NO_FLAGS = 0;

	protected BaseFlags() {
	}
}
