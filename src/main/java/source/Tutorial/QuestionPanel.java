/*
 * Builds a four-choice answer panel and routes the story by the user's pick. All four buttons
 * share one listener: a click on the button numbered ans goes to line T and any other goes to line
 * F, both through StoryControl.SerifControl. An optional correct or incorrect sound plays first,
 * and then the window holding the panel is closed.
 */
package source.Tutorial;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import source.Control;
import source.StoryControl;

public class QuestionPanel extends JPanel implements ActionListener{						

	JPanel allTopPanel,middlePanel,checkPanel,labelPanel;		
	JLabel message;												
	JScrollPane[] scroll;										
	JPanel checkBoxPanel;										

	/**
	 * ans is the 1-based number of the correct button, so it must be 1 to 4. T and F are the story
	 * lines for right and wrong answers.
	 */
	int ans,number;
	int T,F;

	String[] Answer=new String[4];
	boolean sound;

	JButton button[];

	int fontsize=16;

	String menuInJapanese[];

	boolean autoSet;


	Control control;

/**
 *	回答選択パネルのコンストラクタ
 */
	QuestionPanel(Control control,int number,
		String A,String B,String C,String D,int ans,int T,int F,boolean sound){

		this.setLayout(new BorderLayout());

		this.control=control;

		this.number=number;
		this.ans=ans;
		this.T=T;
		this.F=F;
		this.sound=sound;
		Answer[0]=A;
		Answer[1]=B;
		Answer[2]=C;
		Answer[3]=D;

		button=new JButton[4];

		allTopPanel=new JPanel();
		allTopPanel.setBackground(Color.blue);
		add(allTopPanel,BorderLayout.NORTH);

		message=new JLabel();
		message.setFont(new Font(control.sp1.fontName, Font.BOLD, fontsize+2));
		message.setForeground(Color.white);
		setTitleNames();

		allTopPanel.add(message);							//topPanel領域にメッセージラベルを追加

		middlePanel=new JPanel();							//回答ボタン部分を配置するJPanelを作る
		middlePanel.setLayout(new GridLayout(1,1));			//パネルのレイアウトはグリッドレイアウトを使う
		add(middlePanel);									//middlePanel領域にパネルを追加

		scroll=new JScrollPane[2];							//スクロールペイン作る

		checkPanel = new JPanel(new GridLayout(4,1));
		checkPanel.setBackground(Color.blue);
		labelPanel = new JPanel(new GridLayout(4,1));
		labelPanel.setBackground(Color.green);

		for(int i=0;i<4;i++){
			button[i]=new JButton(Answer[i]);
			button[i].setBackground(Color.white);	
			button[i].addActionListener(this);
		}

		for(int j=0;j<4;j++){
			labelPanel.add(button[j]);
		}

		checkBoxPanel=new JPanel(new BorderLayout());
		checkBoxPanel.setBackground(Color.green);

		checkBoxPanel.add(labelPanel);
		// Answer buttons stack in the centre of checkBoxPanel with checkPanel on its west side,
		// and the whole is wrapped in a scroll pane.
		checkBoxPanel.add(checkPanel,BorderLayout.WEST);
		scroll[0]=new JScrollPane(checkBoxPanel);

		middlePanel.add(scroll[0]);

	}


	public void setTitleNames(){						
		if(control.sp1.inJapanese) message.setText("Select Answer");
		else message.setText("Select Answer");
	}

	public void componentWindowClose(Component component){			//コンポーネントが存在しているウィンドウを閉じるメソッド
		SwingUtilities.getWindowAncestor(component).dispose();
	}

	public void actionPerformed(ActionEvent e){					
		// While autoSet is true, clicks are ignored.
		if(autoSet)return;
		if(e.getSource()==button[ans-1]){

			// The sound plays on its own thread. This one-second sleep holds the event thread so
			// the sound is heard before the window closes.
			if(sound){
				new SoundPlay(control.absolutePath,"correct_answer.wav");
				try{Thread.sleep(1000);}catch(InterruptedException e1){}
			}
			StoryControl.SerifControl(T,true);
			// The window is found from the clicked button, so the panel must sit inside a window.
			componentWindowClose((Component)e.getSource());
		}else{

			if(sound){
				new SoundPlay(control.absolutePath,"incorrect_answer.wav");
				try{Thread.sleep(1000);}catch(InterruptedException e1){}
			}
			StoryControl.SerifControl(F,true);
			componentWindowClose((Component)e.getSource());
		}

	}							

}
