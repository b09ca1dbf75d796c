/*
 * Turns a list of maps with "title" and "url" keys into ListView rows that show the title, the url
 * and a round site icon loaded through Glide. The icon address comes from the url: a url with
 * fewer than three slashes just gets "/favicon.ico" appended, while a longer one is first cut at
 * its third slash by getCharacterPosition. Rows are recycled through a ViewHolder kept in each
 * view's tag.
 */
package torvoza.mi.tplayer.newchatroom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import torvoza.mi.tplayer.R;

public class NewChatHistoricalAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<HashMap<String, Object>> newmoviehisList;

	public NewChatHistoricalAdapter(Context mContext,
									ArrayList<HashMap<String, Object>> newmoviehisList) {
		super();
		this.mContext = mContext;
		this.newmoviehisList = newmoviehisList;
	}

	@Override
	public int getCount() {
		// A null list shows no rows instead of throwing.
		if (newmoviehisList == null)
			return 0;
		return newmoviehisList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		ViewHolder holder = null;
		// A new row builds a ViewHolder that stores itself as the tag, and a recycled row reads
		// that same holder back.
		if (convertView == null) {
			convertView = View.inflate(mContext,
					R.layout.fragment_newchat_historical_item, null);
			holder = new ViewHolder(convertView);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		RequestOptions options = new RequestOptions()
				.circleCrop()//圆形剪切
				.placeholder(R.mipmap.ic_launcher_round).error(R.mipmap.ic_launcher_round).diskCacheStrategy(DiskCacheStrategy.ALL)
				.centerCrop();//图片填充整个ImageView的大小,不对齐进行剪切
		String iconPath = "";
		String thistext = newmoviehisList.get(position).get("url").toString();
		int count1;
		count1 = thistext.length() - thistext.replace("/", "").length();
		if(count1 < 3){
			iconPath = thistext + "/favicon.ico";
		}else {
			iconPath = thistext.substring(0, getCharacterPosition(thistext)) + "/favicon.ico";
		}
		System.out.println("iconPath="+iconPath);
		Glide.with(mContext).load(iconPath).apply(options).into(holder.cover);
		holder.nameTV.setText(newmoviehisList.get(position).get("title").toString());//显示电影名字
		holder.timeTV.setText(newmoviehisList.get(position).get("url").toString());
		return convertView;
	}
	/**
	 * Returns the index of the third "/" by stepping a regex matcher through the matches; callers
	 * must pass a string with at least three slashes, since otherwise the last find fails and
	 * start() throws IllegalStateException.
	 */
	public static int getCharacterPosition(String string) {
		//这里是获取"/"符号的位置
		Matcher slashMatcher = Pattern.compile("/").matcher(string);
		int mIdx = 0;
		while (slashMatcher.find()) {
			mIdx++;
			//当"/"符号第三次出现的位置
			if (mIdx == 3) {
				break;
			}
		}
		return slashMatcher.start();
	}
	private class ViewHolder {
		ImageView cover;// 封面
		TextView nameTV;
		TextView timeTV;

		public ViewHolder(View convertView) {
			cover = (ImageView) convertView
					.findViewById(R.id.newhistoricalitemIV);
			nameTV = (TextView) convertView
					.findViewById(R.id.newhistoricalitemmoviename);
			timeTV = (TextView) convertView
					.findViewById(R.id.newhistoricalitemmovietime);
			convertView.setTag(this);// 加入tag，便于重复使用
		}
	}
}
