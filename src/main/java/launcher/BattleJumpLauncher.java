package launcher;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Launcher window: reads Data/Options.dat, shows the Game, Video, Audio and About tabs, then saves
 * the choices back to the file and starts the game.
 */
public class BattleJumpLauncher extends JFrame {
	
	private static final long serialVersionUID = 1l;

	//Les differentes parties de la fenetre
	private LauncherOptions options;
	private LauncherOptionsVideo optionsVideo;
	private LauncherOptionsAudio optionsAudio;
	private LauncherAbout about;
	
	//le contennu du fichier "Data/Options.dat"
	Vector<String> fichier;
	
	public BattleJumpLauncher() {
		
		// Order matters: contains() creates the tab panels that load() fills, so calling load()
		// first would hit null fields.
		init();
		contains();
		load();
		
	}
	
	//Initialisation de la fenetre
	private void init() {
		
		//Utiliser le theme du systeme
		try {
			//Recuperation du theme systeme
		    UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		    
		    //changement de l'apparence
			SwingUtilities.updateComponentTreeUI(this);
		}
		catch (Exception ex) {}
		
		//titre
		this.setTitle("Battle Jump Launcher");
		
		//taille de la fenetre
		this.setSize(300,400);
		
		//Taille fixe (impossible de changer la taille de la fenetre)
		this.setResizable(false);
		
		//Arreter le processus quand on ferme la fenetre
		this.setDefaultCloseOperation(EXIT_ON_CLOSE);
		
		//changer l'icone de la fenetre
		this.setIconImage(new ImageIcon(Toolkit.getDefaultToolkit().getImage(getClass().getResource(".").getPath().replaceAll("%20", " ")+"../../Images/Logo/ico-16.png")).getImage());
		
		//centrer la fenetre
		this.setLocationRelativeTo(this.getParent());
	}

	//Ajout des composants de la fenetre
	private void contains() {

		//Chargement de l'image du lanceur
		ImageIcon logo = new ImageIcon(Toolkit.getDefaultToolkit().getImage(getClass().getResource(".").getPath().replaceAll("%20", " ")+"../../Images/Logo/launcher.png"));
		JPanel panel = new JPanel();
		panel.add(new JLabel(logo),"North");
		
		//Creation des differents entrees de notre fenetre de configuration
		options = new LauncherOptions();
		optionsVideo = new LauncherOptionsVideo();
		optionsAudio = new LauncherOptionsAudio();
		about = new LauncherAbout();
		JTabbedPane jtp = new JTabbedPane();
		
		//organisation des différents elements
		jtp.setPreferredSize(new Dimension(280,260));
		jtp.addTab(options.getTitle(), options);
		jtp.addTab(optionsVideo.getTitle(), optionsVideo);
		jtp.addTab(optionsAudio.getTitle(), optionsAudio);
		jtp.addTab(about.getTitle(), about);
		
		//ajout dans la fenetre
		panel.add(jtp,"Center");
		
		//creation du bouton pour reinitialiser les options du jeu
		JButton reset = new JButton("RESET");
		
		//et son implementation
		reset.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				
				//chargement des options du fichier
				optionsVideo.load(	fichier.get(0),
									fichier.get(1),
									fichier.get(2),
									fichier.get(3),
									fichier.get(4),
									fichier.get(5),
									fichier.get(6)
				);
				// Reset reuses the values read once at startup (or the defaults), not the file's
				// current content, since fichier is only filled by load(). Indexes 0-6 are video,
				// 7-9 game, 10-11 audio.
				optionsAudio.load(	fichier.get(10),
									fichier.get(11)
				);
				options.load(		fichier.get(7),
									fichier.get(8),
									fichier.get(9)
				);
				
			}
		});
		
		//creation du bouton pour enregistrer les parametres et lancer le jeu
		JButton run = new JButton("SAVE OPTIONS AND RUN THE GAME");

		//et son implementation
		run.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {

				// If both players chose the same color, player 2 moves to the next one, wrapping
				// from 4 (the fifth and last entry) to 0. For example, 4 and 4 are saved as 4 and
				// 0. Only the saved value changes, not the combo box.
				String color1 = options.getColor1();
				String color2 = options.getColor2();
				if(color1.equals(color2)) {
					int c2 = Integer.parseInt(color2);
					c2++;
					if(c2 > 4)
						c2 = 0;
					color2 = Integer.toString(c2);
				}
				
				//Enregistrer les options
				try {

					// The path is taken from the class folder, with "%20" turned back into spaces.
					// The order of the writes below sets the line indexes that load() reads, so
					// both must change together.
					FileWriter buffer = new FileWriter(getClass().getResource(".").getPath().replaceAll("%20", " ")+"../../Data/Options.dat");

					//resolution, anti-aliasing
					buffer.write(optionsVideo.getLargeur()+"\n");
					buffer.write(optionsVideo.getHauteur()+"\n");
					buffer.write(optionsVideo.getWide()+	"\n");
					buffer.write(optionsVideo.getFullScreen()+ 		"\n");
					buffer.write(optionsVideo.getAntiAliasing()+	"\n");
					buffer.write(optionsVideo.getClipping()+		"\n");
					buffer.write(optionsVideo.getTextures()+		"\n");

					//Langue, couleur des joueurs
					buffer.write(options.getLang()+	"\n");
					buffer.write(color1+"\n");
					buffer.write(color2+"\n");

					//audio
					buffer.write(optionsAudio.getMusic()+	"\n");
					buffer.write(optionsAudio.getEffects()+	"\n");

					//fermer le flux
					buffer.close();

				} catch (Exception e) {System.out.println(e.getMessage()); return;}
				
				//demarrer le jeu
				Thread runGame = new Thread() {
					
					public void run() {
						
						try {
							Runtime runtime = Runtime.getRuntime();
							// Any launch error is ignored, so the launcher still exits.
							runtime.exec(new String[] {"Battle Jump.exe"});
						} catch (Exception e) {}
						
					}
				};
				runGame.start();
				
				//quitter une fois le jeu lance
				try { runGame.join(); } catch (InterruptedException e) {}
				System.exit(0);
			}
		});
		
		//Creation du panel contenant les boutons
		JPanel boutons = new JPanel();
		
		//et ajout dans la fenetre
		boutons.add(run,"East");
		boutons.add(reset,"West");
		panel.add(boutons,"South");
		
		//ajout  du panel
		this.add(panel);
		
		//afficher la fenetre
		this.repaint();
		this.setVisible(true);
		// Focus can only move to a component that is shown, so this must follow setVisible.
		run.requestFocus();
	}
	
	//Charger les options enregistrer
	public void load() {
		
		//Preparer le Vector
		fichier = new Vector<String>();
		
		//Chargement du Fichier
		BufferedReader buffer = null;
		try {
			
			buffer = new BufferedReader(new FileReader(getClass().getResource(".").getPath().replaceAll("%20", " ")+"../../Data/Options.dat"));
			String ligne;

			//Enregistrement dans le Vector
			while((ligne = buffer.readLine()) != null)
				if(!ligne.equals(""))
					fichier.add(ligne);
			buffer.close();

		} catch (Exception e) {}
		
		//Preparation si le fichier n'es pas correctement organiser
		if(fichier.size() < 12) {
			fichier = new Vector<String>();
			fichier.add("1024");
			fichier.add("768");
			fichier.add("0");
			fichier.add("0");
			fichier.add("4");
			fichier.add("40");
			fichier.add("1");
			fichier.add("Francais");
			fichier.add("0");
			fichier.add("3");
			fichier.add("1");
			fichier.add("1");
		}
		
		// The panels parse several of these values with Integer.parseInt, so a non-numeric line
		// throws out of the constructor.
		optionsVideo.load(	fichier.get(0),
							fichier.get(1),
							fichier.get(2),
							fichier.get(3),
							fichier.get(4),
							fichier.get(5),
							fichier.get(6)
		);
		optionsAudio.load(	fichier.get(10),
							fichier.get(11)
		);
		options.load(		fichier.get(7),
							fichier.get(8),
							fichier.get(9)
		);
	
	}
	
	//Lancement du lanceur
	public static void main(String[] arg) {
		new BattleJumpLauncher();
	}
}
