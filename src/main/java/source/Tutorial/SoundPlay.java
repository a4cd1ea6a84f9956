/*
 * Plays a sound file from the tutorial sound folder once, on a thread the constructor starts, so
 * creating an instance is all a caller needs. The clip closes itself when playback stops, and any
 * loading error is printed without reaching the caller.
 */
package source.Tutorial;

import java.io.File;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineEvent;

public class SoundPlay implements Runnable{

	String absolutePath;
	String filename;

	public SoundPlay(String absolutePath,String filename){

		this.absolutePath=absolutePath;
		this.filename=filename;

		Thread thread=new Thread(this);
		thread.start();

	}

	public void run(){
		System.out.println("sound play");

			File soundFile=null;
			AudioFormat format=null;
			Clip clip=null;

			try{

				//フォルダとファイル接合　＋　読み込むファイル名
				soundFile=new File(absolutePath+"source"+File.separator+"Tutorial"+File.separator
								+"sound"+File.separator+filename);

				//AudioFormatオブジェクト取得
				format=AudioSystem.getAudioFileFormat(soundFile).getFormat();
				DataLine.Info info=new DataLine.Info(Clip.class,format);

				//Clipオブジェクト作成
				clip=(Clip)AudioSystem.getLine(info);

				//AudioInputStream取得
				try(AudioInputStream aio=AudioSystem.getAudioInputStream(soundFile)){

					//音ファイル読み込み
					clip.open(aio);
				}

				// The line is closed once the sound has played.
				clip.addLineListener(e->{
					if(e.getType()==LineEvent.Type.STOP)	e.getLine().close();
				});

				//音再生
				clip.start();


			}catch(Exception e){
				e.printStackTrace();
			}
		}
}
