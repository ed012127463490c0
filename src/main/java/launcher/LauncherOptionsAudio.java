package launcher;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class LauncherOptionsAudio extends JPanel {
	
	private static final long serialVersionUID = 1l;

	//Titre de l'onglet, creations des differents elements de la partie
	private String title;
	private JCheckBox music, effects;
	
	public LauncherOptionsAudio() {
		
		//Mise en page
		GridLayout gl = new GridLayout(0, 2);
		
		//segmentation
		JPanel contain = new JPanel();
		
		//Ajout des options
		title = "Audio";
		music = new JCheckBox();
		effects = new JCheckBox();
		
		//Mise en place des composants
		contain.setLayout(gl);
		
		contain.add(new JLabel("Music      "));
		contain.add(music);
		
		contain.add(new JLabel("Sound Effects      "));
		contain.add(effects);
		
		this.add(contain);
	}
	
	//"1" active, toute autre valeur desactive
	public void load(String m, String e) {
		music.setSelected(m.equals("1"));
		effects.setSelected(e.equals("1"));
	}
	
	public String getMusic() {
		if(music.isSelected())
			return "1";
		return "0";
	}
	
	public String getEffects() {
		if(effects.isSelected())
			return "1";
		return "0";
	}
	
	public String getTitle() {
		return title;
	}
	
}
