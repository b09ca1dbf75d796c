/*
 * Registers a JPush common service subclass. Its only override, dump, hands straight to the
 * superclass.
 */
package torvoza.mi.tplayer.service;

import cn.jpush.android.service.JCommonService;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public class JMsgService extends JCommonService {
	@Override
	protected void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
		super.dump(fd, writer, args);
	}

}
