package source.Tutorial;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import source.Control;
import source.StoryControl;

/**
 * The story window's content: the four answers of question step index.
 */
public class StoryPanel extends JPanel{

	public StoryPanel(Control control,int index){
		// question A B C D ANSWER T F
		String[] q=StoryControl.story[index];
		setLayout(new BorderLayout());
		add(new QuestionPanel(control,index,q[1],q[2],q[3],q[4],
				Integer.parseInt(q[5]),Integer.parseInt(q[6]),Integer.parseInt(q[7]),true));
	}

}
