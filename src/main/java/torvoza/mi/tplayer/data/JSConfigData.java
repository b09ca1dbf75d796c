/*
 * Shared holder for three page-script strings, using the same lazy getInstance and replacing
 * setInstance as the other shared holders.
 */
package torvoza.mi.tplayer.data;

import java.io.Serializable;

public class JSConfigData implements Serializable{
	private static JSConfigData instance = null;
	public static JSConfigData getInstance() {
		if (instance == null){
			instance = new JSConfigData();
		}
		return instance;
	}
	public static void setInstance(JSConfigData mInstance){
		instance = mInstance;
	}

    /**
     * The Data object and its strings start non-null and empty, so reads before any setInstance
     * get empty strings, not null.
     */
    public Data  data = new Data();

    public static class Data{
        public String HideDiv_forBlibili = "";//哔哩哔哩
        public String ShowDiv_forBlibili = "";
        public String iframeUrl  = "";
    }

	}
