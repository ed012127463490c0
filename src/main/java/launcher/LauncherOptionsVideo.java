/*
 * Builds the Video tab and converts between its widgets and seven stored strings: width, height,
 * wide flag, full screen flag, anti-aliasing factor, clipping distance and texture flag. load maps
 * those strings onto selections, and the getters rebuild each string from the current selection,
 * so item text and order must stay in step with both.
 */
package launcher;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class LauncherOptionsVideo extends JPanel {
	
	private static final long serialVersionUID = 1l;

	//Titre de l'onglet, creations des differents elements de la partie
	private String title;
	private JComboBox resolution, antiAliasing, clipping, textures;
	private JCheckBox fullScreen;
	
	public LauncherOptionsVideo() {
		
		//preparation de la mise en page
		GridLayout gl = new GridLayout(0, 2);
		
		//segmentation
		JPanel contain = new JPanel();
		
		//Ajout des options
		title = "Video";
		
		resolution = new JComboBox();
		// Each label is width, x, height, a space, then nothing or (wide), because load rebuilds
		// exactly that text to select it; for example 1024, 768 and wide 0 give 1024x768 followed
		// by a space.
		resolution.addItem("640x480 ");
		resolution.addItem("800x600 ");
		resolution.addItem("1024x768 ");
		resolution.addItem("1280x800 (wide)");
		resolution.addItem("1280x960 ");
		resolution.addItem("1440x900 (wide)");
		resolution.addItem("1600x1200 ");
		resolution.addItem("1680x1050 (wide)");
		resolution.addItem("1900x1200 (wide)");
		resolution.setMaximumRowCount(15);
		
		antiAliasing = new JComboBox();
		antiAliasing.addItem("None");
		antiAliasing.addItem("2x");
		antiAliasing.addItem("4x");
		antiAliasing.addItem("8x");
		antiAliasing.addItem("16x");

		clipping = new JComboBox();
		clipping.addItem("Nearest");
		clipping.addItem("Near");
		clipping.addItem("Far");
		clipping.addItem("Farthest");
		
		textures = new JComboBox();
		textures.addItem("Low");
		textures.addItem("High");
		
		fullScreen = new JCheckBox();
		
		//Mise en place des composants
		contain.setLayout(gl);
	
		contain.add(new JLabel("Resolution       "));
		contain.add(resolution);
		
		contain.add(new JLabel("Anti-Aliasing   "));
		contain.add(antiAliasing);
		
		contain.add(new JLabel("Cliiping  "));
		contain.add(clipping);
		
		contain.add(new JLabel("Textures Quality      "));
		contain.add(textures);
		
		contain.add(new JLabel("FullScreen      "));
		contain.add(fullScreen);
		
		this.add(contain);	
	}
	
	public void load(String largeur,String hauteur,String wide,String fs,String aa,String cl,String tex) {
		
		String isWide;
		if(wide.equals("0"))
			isWide = "";
		else
			isWide = "(wide)";
		// A width, height and wide combination not in the list leaves the resolution unchanged.
		resolution.setSelectedItem(largeur+"x"+hauteur+" "+isWide);
		
		if(fs.equals("1"))
			fullScreen.setSelected(true);
		else
			fullScreen.setSelected(false);

		// Factors other than 0, 2, 4, 8 or 16 match no case and keep the current selection.
		switch(Integer.parseInt(aa)) {
			case 0:
				antiAliasing.setSelectedIndex(0);
				break;
			case 2:
				antiAliasing.setSelectedIndex(1);
				break;
			case 4:
				antiAliasing.setSelectedIndex(2);
				break;
			case 8:
				antiAliasing.setSelectedIndex(3);
				break;
			case 16:
				antiAliasing.setSelectedIndex(4);
				break;
		}
		
		// Distances 10, 20, 40 and 100 map to the four items in order; any other number keeps the
		// current choice.
		switch(Integer.parseInt(cl)) {
			case 10:
				clipping.setSelectedIndex(0);
				break;
			case 20:
				clipping.setSelectedIndex(1);
				break;
			case 40:
				clipping.setSelectedIndex(2);
				break;
			case 100:
				clipping.setSelectedIndex(3);
				break;
		}
		
		if(tex.equals("1"))
			textures.setSelectedIndex(1);
		else
			textures.setSelectedIndex(0);
		
	}
	
	public String getLargeur() {
		// Width is the text before the x, so 1440x900 (wide) gives 1440.
		return ((String)resolution.getSelectedItem()).substring(0, ((String)resolution.getSelectedItem()).indexOf("x"));
	}

	public String getHauteur() {
		// Takes the four characters after the x and cuts at the first space, so 768 followed by a
		// space becomes 768 while 1050 stays whole; every label is long enough for this slice.
		String hautString = ((String)resolution.getSelectedItem()).substring(((String)resolution.getSelectedItem()).indexOf("x")+1, ((String)resolution.getSelectedItem()).indexOf("x")+5);

		int index = hautString.indexOf(" ");
		if(index != -1)
			hautString = hautString.substring(0, index);
		
		return hautString;
	}

	public String getWide() {
		if(((String)resolution.getSelectedItem()).contains("wide"))
			return "1";
		return "0";
	}
	
	public String getFullScreen() {
		if(fullScreen.isSelected())
			return "1";
		return "0";
	}

	public String getAntiAliasing() {
		if(antiAliasing.getSelectedIndex() == 0)
			return "0";
		// A non-zero factor is the text before the x, so 8x gives 8.
		return ((String)antiAliasing.getSelectedItem()).substring(0, ((String)antiAliasing.getSelectedItem()).indexOf("x"));
	}
	
	public String getClipping() {
		switch(clipping.getSelectedIndex()) {
			case 0:
				return "10";
			case 1:
				return "20";
			case 2:
				return "40";
			case 3:
				return "100";
		}
		// Reached only when no item is selected.
		return "100";
	}
	
	public String getTextures() {
		// Gives 0 or 1, the same values load checks for.
		return textures.getSelectedIndex()+"";
	}
	
	public String getTitle() {
		return title;
	}
	
}
