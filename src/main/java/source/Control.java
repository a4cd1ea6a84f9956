package source;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.net.URISyntaxException;

import javax.swing.JFrame;
import javax.swing.JToggleButton;

/**
 * The main window: the character's place on the screen, with the button that turns the
 * tutorial on and off.
 */
public class Control extends JFrame implements ItemListener{

	public JToggleButton btTutorial;

	// The folder that holds the program's classes and resources, ending in the separator.
	public String absolutePath;

	public SystemParameter sp1=new SystemParameter();

	// 0 while the tutorial is off, 1 while it is on.
	public int characterTutorial;

	public Control() throws URISyntaxException{

		super("Character");
		absolutePath=new File(Control.class.getProtectionDomain().getCodeSource().getLocation().toURI())
						.getPath()+File.separator;

		btTutorial=new JToggleButton();
		btTutorial.setMargin(new Insets(2,2,2,2));
		btTutorial.addItemListener(this);
		setCharacterTutorialButton();
		getContentPane().add(btTutorial,BorderLayout.SOUTH);

		// The story's square step outlines this place, so the window does not move on start.
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setBounds(400,300,120,120);
		setVisible(true);

	}

	public void setCharacterTutorialButton(){
		btTutorial.setText(characterTutorial==1 ? "Tutorial ON" : "Tutorial OFF");
	}

	public void itemStateChanged(ItemEvent e){
		characterTutorial=btTutorial.isSelected() ? 1 : 0;
		setCharacterTutorialButton();
		if(characterTutorial==1)	StoryControl.start(this);
		else						StoryControl.close();
	}

	public static void main(String[] args) throws URISyntaxException{
		new Control();
	}

}
