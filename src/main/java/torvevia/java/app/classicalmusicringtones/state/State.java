/*
 * Contract for every screen: draw views, release references, and go back.
 */
package torvevia.java.app.classicalmusicringtones.state;

public interface State {

	public void loadScreen();

	public void clean();
	
	public void previousState();

}
