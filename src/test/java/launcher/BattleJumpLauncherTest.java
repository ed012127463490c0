/*
 * Runs the launcher as main() would, on Data/Options.dat, then checks both its Swing controls and
 * the file it saves. Each test writes the option lines, starts the launcher on the event thread
 * and keeps the displayable frame. It then reads or changes the controls through a depth-first
 * walk of the content pane, so controls come back in the order they were added. SAVE is caught by
 * a SecurityManager that refuses the exit. The @Before and @After methods keep the file's bytes,
 * close the frame and write the bytes back.
 */
package launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Lance le lanceur comme main() sur Data/Options.dat, puis le remet tel qu'il etait.
 * Listes des controles, dans l'ordre des onglets : JComboBox langue, couleur 1, couleur 2,
 * resolution, anti-aliasing, clipping, textures ; JCheckBox plein ecran, musique, effets.
 */
public class BattleJumpLauncherTest {

	private static final File FICHIER = new File("Data/Options.dat");
	private static final File JEU = new File("game.log");
	/**
	 * Twelve lines, in the order the launcher saves them. As the tests show, index 7 is the
	 * language, 8 and 9 are the two colours, and 10 and 11 are music and effects.
	 */
	private static final List<String> LIGNES = Arrays.asList(
			"1280", "800", "1", "1", "8", "10", "0", "English", "2", "4", "0", "1");

	private byte[] original;
	private BattleJumpLauncher launcher;

	@Before
	public void garder() throws Exception {
		original = Files.readAllBytes(FICHIER.toPath());
		// Deleting the game log means the save test can only read a log written during this run.
		JEU.delete();
	}

	@After
	public void remettre() throws Exception {
		// launcher stays null if no matching frame was found, so there is then nothing to dispose.
		if(launcher != null)
			SwingUtilities.invokeAndWait(launcher::dispose);
		Files.write(FICHIER.toPath(), original);
	}

	@Test
	public void startShowsFourTabsAndDefaultsWhenFileIsShort() throws Exception {
		// Only three lines are given, so the launcher must fall back to defaults for the missing
		// values.
		start(Arrays.asList("800", "600", "0"));
		JTabbedPane tabs = find(JTabbedPane.class).get(0);
		assertEquals(4, tabs.getTabCount());
		assertEquals(Arrays.asList("Game", "Video", "Audio", "About"),
				Arrays.asList(tabs.getTitleAt(0), tabs.getTitleAt(1), tabs.getTitleAt(2), tabs.getTitleAt(3)));
		assertEquals(Arrays.asList("Francais", "Yellow", "Blue", "1024x768 ", "4x", "Far", "High", "0", "1", "1"), shown());
	}

	@Test
	public void gameTabLoadsAndSaves() throws Exception {
		start(LIGNES);
		assertEquals(Arrays.asList("English", "Green", "Purple"), shown().subList(0, 3));
		combo(0).setSelectedItem("Francais");
		combo(1).setSelectedItem("Red");
		combo(2).setSelectedItem("Blue");
		assertEquals(Arrays.asList("Francais", "1", "3"), save().subList(7, 10));
	}

	@Test
	public void videoTabLoadsAndSaves() throws Exception {
		start(LIGNES);
		assertEquals(Arrays.asList("1280x800 (wide)", "8x", "Nearest", "Low"), shown().subList(3, 7));
		assertEquals("1", shown().get(7));
		combo(3).setSelectedItem("1600x1200 ");
		combo(4).setSelectedItem("16x");
		combo(5).setSelectedItem("Farthest");
		combo(6).setSelectedItem("High");
		find(JCheckBox.class).get(0).setSelected(false);
		assertEquals(Arrays.asList("1600", "1200", "0", "0", "16", "100", "1"), save().subList(0, 7));
	}

	@Test
	public void audioTabLoadsAndSaves() throws Exception {
		start(LIGNES);
		assertEquals(Arrays.asList("0", "1"), shown().subList(8, 10));
		find(JCheckBox.class).get(1).setSelected(true);
		find(JCheckBox.class).get(2).setSelected(false);
		assertEquals(Arrays.asList("1", "0"), save().subList(10, 12));
	}

	@Test
	public void resetPutsBackTheValuesReadAtStart() throws Exception {
		start(LIGNES);
		List<String> lus = shown();
		for(int i = 0; i < 7; i++)
			combo(i).setSelectedIndex(combo(i).getItemCount() - 1 - combo(i).getSelectedIndex());
		for(JCheckBox box : find(JCheckBox.class))
			box.setSelected(!box.isSelected());
		// The file is emptied so the test passes only if RESET restores the values kept at startup
		// rather than reading the file again.
		Files.write(FICHIER.toPath(), new byte[0]);
		click("RESET");
		assertEquals(lus, shown());
	}

	@Test
	public void saveWritesTwelveLinesMovesClashingColourAndStartsGame() throws Exception {
		List<String> lignes = new ArrayList<>(LIGNES);
		// Colour 1 is set equal to colour 2 ("4"). The expected file then has colour 2 moved to
		// "0".
		lignes.set(8, "4");
		List<String> attendu = new ArrayList<>(lignes);
		attendu.set(9, "0");
		start(lignes);
		assertEquals(attendu, save());
		List<String> jeu = new ArrayList<>();
		// Polls up to 100 times at 100 ms, about ten seconds, until the log holds 13 lines: the
		// start line plus the twelve options.
		for(int i = 0; i < 100 && jeu.size() < 13; i++) {
			Thread.sleep(100);
			if(JEU.exists())
				jeu = Files.readAllLines(JEU.toPath());
		}
		assertEquals("Battle Jump started", jeu.get(0));
		assertEquals(attendu, jeu.subList(1, jeu.size()));
	}

	private void start(List<String> lignes) throws Exception {
		Files.write(FICHIER.toPath(), lignes);
		SwingUtilities.invokeAndWait(() -> BattleJumpLauncher.main(new String[0]));
		// Frames from earlier tests can still be listed, so only a displayable BattleJumpLauncher
		// is kept.
		for(Frame f : Frame.getFrames())
			if(f instanceof BattleJumpLauncher && f.isDisplayable())
				launcher = (BattleJumpLauncher) f;
	}

	//SAVE finit par System.exit(0) : l'arret est refuse le temps du clic
	private List<String> save() throws Exception {
		// The empty checkPermission allows everything except exit. checkExit throws, so
		// System.exit raises a SecurityException, which invokeAndWait wraps in an
		// InvocationTargetException.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission p) {}
			//le fil qui lance le jeu doit avoir fini avant l'arret
			public void checkExit(int status) {
				// The message is exactly "exit 0" only when no thread of a launcher-package class
				// is still alive; otherwise the suffix makes the assertion fail.
				boolean lance = Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getClass().getName().startsWith("launcher."));
				throw new SecurityException("exit " + status + (lance ? "" : " avant le lancement du jeu"));
			}
		});
		try {
			click("SAVE OPTIONS AND RUN THE GAME");
			fail("SAVE must exit");
		} catch(InvocationTargetException e) {
			assertEquals("exit 0", e.getCause().getMessage());
		} finally {
			// Removing the manager in finally lets later tests and the JVM exit normally.
			System.setSecurityManager(null);
		}
		return Files.readAllLines(FICHIER.toPath());
	}

	private void click(String texte) throws Exception {
		// Every button with that exact text is clicked on the event thread; if none matches,
		// nothing happens.
		for(AbstractButton b : find(AbstractButton.class))
			if(texte.equals(b.getText()))
				SwingUtilities.invokeAndWait(b::doClick);
	}

	private List<String> shown() {
		List<String> valeurs = new ArrayList<>();
		for(JComboBox<?> box : find(JComboBox.class))
			valeurs.add((String) box.getSelectedItem());
		for(JCheckBox box : find(JCheckBox.class))
			valeurs.add(box.isSelected() ? "1" : "0");
		return valeurs;
	}

	private JComboBox<?> combo(int i) {
		return find(JComboBox.class).get(i);
	}

	private <T> List<T> find(Class<T> type) {
		List<T> trouves = new ArrayList<>();
		collect(launcher.getContentPane(), type, trouves);
		return trouves;
	}

	private static <T> void collect(Container c, Class<T> type, List<T> trouves) {
		for(Component child : c.getComponents()) {
			// A parent is added before its children, so a nested control of the same type comes
			// after its container.
			if(type.isInstance(child))
				trouves.add(type.cast(child));
			if(child instanceof Container)
				collect((Container) child, type, trouves);
		}
	}
}
