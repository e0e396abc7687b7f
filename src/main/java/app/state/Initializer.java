/*
 * Hook that BaseApplication.onCreate calls once on the root component before the application's own
 * start-up runs.
 */
package app.state;

public interface Initializer {

	void initialize();
}
