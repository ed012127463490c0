/*
 * Builds the Game tab, a two-column grid of labels and combo boxes for the language and each
 * player's colour. load selects entries from stored strings and the getters turn the selection
 * back into strings, so both depend on the same item order.
 */
package launcher;

import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class LauncherOptions extends JPanel {
	
	private static final long serialVersionUID = 1l;

	//Titre de l'onglet, creations des differents elements de la partie
	private String title;
	/**
	 * Colour boxes are read and set by index, 0 for Yellow up to 4 for Purple, so adding or
	 * reordering items changes what a saved number means.
	 */
	private JComboBox lang, couleur1, couleur2;
	
	public LauncherOptions() {
		
		//Mise en page
		GridLayout gl = new GridLayout(0, 2);
		
		//segmentation
		JPanel contain = new JPanel();
	
		//Ajout des options
		title = "Game";
		lang = new JComboBox();
		lang.addItem("English");
		lang.addItem("Francais");
	
		couleur1 = new JComboBox();
		couleur1.addItem("Yellow");
		couleur1.addItem("Red");
		couleur1.addItem("Green");
		couleur1.addItem("Blue");
		couleur1.addItem("Purple");
	
		couleur2 = new JComboBox();
		couleur2.addItem("Yellow");
		couleur2.addItem("Red");
		couleur2.addItem("Green");
		couleur2.addItem("Blue");
		couleur2.addItem("Purple");
		
		//Mise en place des composants
		contain.setLayout(gl);

		contain.add(new JLabel("Language :      "));
		contain.add(lang);
		
		contain.add(new JLabel("Color Player 1 :      "));
		contain.add(couleur1);
		
		contain.add(new JLabel("Color Player 2 :      "));
		contain.add(couleur2);
		
		this.add(contain);
	}
	
	/**
	 * The language is matched by its text, and a name not in the list leaves the selection
	 * unchanged; each colour must parse as an integer from 0 to 4, or parseInt or setSelectedIndex
	 * throws.
	 */
	public void load(String l,String c1, String c2) {
		lang.setSelectedItem(l);
		couleur1.setSelectedIndex(Integer.parseInt(c1));
		couleur2.setSelectedIndex(Integer.parseInt(c2));
	}
	
	public String getLang() {
		return (String)lang.getSelectedItem();
	}
	
	public String getColor1() {
		return Integer.toString(couleur1.getSelectedIndex());
	}
	
	public String getColor2() {
		return Integer.toString(couleur2.getSelectedIndex());
	}
	
	public String getTitle() {
		return title;
	}
	
}
