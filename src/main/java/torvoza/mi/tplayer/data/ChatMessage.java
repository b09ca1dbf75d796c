/*
 * Holds one chat line: its text, the side it is shown on (LEFT or RIGHT) and an extras object. The
 * constructor sets only text and position, so extras stays null until setExtras is called.
 */
package torvoza.mi.tplayer.data;

import java.io.Serializable;

public class ChatMessage implements Serializable {
	public enum POSITION {
		LEFT, RIGHT
	}
	private String text;
	private extras extras;
	private POSITION position;

	public ChatMessage(String text, POSITION position) {
		this.text = text;
		this.position = position;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public extras getExtras() {
		return extras;
	}

	public void setExtras(extras extras) {
		this.extras = extras;
	}

	public POSITION getPosition() {
		return position;
	}

	public void setPosition(POSITION position) {
		this.position = position;
	}

    private class extras{

    }
}
