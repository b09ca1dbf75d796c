/*
 * Keeps the app configuration as one shared instance: getInstance creates an empty object on its
 * first call, and setInstance swaps in another object that later getInstance calls return.
 */
package torvoza.mi.tplayer.data;

import java.io.Serializable;

public class APPConfigData implements Serializable{
	private static APPConfigData instance = null;
	public static APPConfigData getInstance() {
		if (instance == null){
			instance = new APPConfigData();
		}
		return instance;
	}
	public static void setInstance(APPConfigData mInstance){
		// Passing null here makes the next getInstance call build a fresh empty object.
		instance = mInstance;
	}
	
	public int code;
	public String status;
	public Data data;

	public static class Data{
	    public String appKey;
	    public String appSecret;
	    public String endpoint;
	    public String bucketName;
	    public String accessKeyId;
	    public String accessKeySecret;
		/**
		 * The only field with an initial value, so an object built without one still reports
		 * 1.0.0.
		 */
		public String version = "1.0.0";
		public String content;
		public String path;
		public int huawei;
		public int oppo;
		public int xiaomi;
		public int vivo;
		public int baidu;
		public int yingyongbao;
		public String typ;
		public String mimcId;
		public String created_at;
		public String updated_at;
		public String publish_at;
		public String status;
		public String review_version;
	}
	
}
