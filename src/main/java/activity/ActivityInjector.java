package activity;

/**
 * Injects the activity's members; implemented by the activity component.
 */
public interface ActivityInjector {

	/**
	 * Takes no argument, so the implementation must already hold the activity whose members it
	 * fills.
	 */
	void injectActivity();
}
