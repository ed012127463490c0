/*
 * Builds the About tab, a panel showing one HTML label with the launcher's name, version and web
 * links, and gives the caller its tab title through getTitle.
 */
package launcher;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class LauncherAbout extends JPanel {
	
	private static final long serialVersionUID = 1l;

	//Titre de l'onglet, creations des differents elements de la partie
	private String title;
	
	public LauncherAbout() {
		title = "About";

		this.add(new JLabel("<html><h2>Battle Jump Launcher</h2>version : 1.0.1<br/>Author : Alex Martin<br/><br/><b>http://www.game-studio.example</b><br/><br/><br/>Battle Jump's Website : <br/><br/><b>http://www.game-studio.example/BattleJump</b><br/></html>"));
	}
	
	public String getTitle() {
		return title;
	}
	
}
