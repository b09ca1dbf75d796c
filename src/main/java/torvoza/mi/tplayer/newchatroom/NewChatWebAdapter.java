/*
 * Binds a list of webguidance entries to ListView rows, showing each entry's name and an icon that
 * Glide loads from its web url plus "/favicon.ico", with the launcher icon as placeholder and
 * error image. The list field is public so the owning fragment can set or grow it before calling
 * notifyDataSetChanged. Rows reuse their ViewHolder through the view tag.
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

import java.util.List;

import torvoza.mi.tplayer.R;

public class NewChatWebAdapter extends BaseAdapter {
	private Context mContext;
	public List<webguidance> webguidanceList;
	public NewChatWebAdapter(Context mContext, List<webguidance> webguidanceList) {
		super();
		this.mContext = mContext;
		this.webguidanceList = webguidanceList;
	}

	@Override
	public int getCount() {
		// A null list shows no rows.
		if (webguidanceList == null)
			return 0;
		return webguidanceList.size();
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
		// A new row creates a ViewHolder that tags itself onto the view, and a recycled row reads
		// that holder back.
		if (convertView == null) {
			convertView = View.inflate(mContext,
					R.layout.fragment_newchat_web_item, null);
			holder = new ViewHolder(convertView);
		}
		else {
			holder = (ViewHolder) convertView.getTag();
		}

		RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_launcher_round).error(R.mipmap.ic_launcher_round).diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter();
		Glide.with(mContext).load(webguidanceList.get(position).getweburl()+"/favicon.ico").apply(options).into(holder.cover);//glide
		holder.nameTV.setText(webguidanceList.get(position).getName());
		return convertView;
	}

	private class ViewHolder {
		ImageView cover;// 封面
		TextView nameTV;
		public ViewHolder(View convertView) {
			cover = (ImageView) convertView.findViewById(R.id.newchatwebitemIV);
			nameTV = (TextView) convertView.findViewById(R.id.newchatwebitemTV);
			convertView.setTag(this);// 加入tag，便于重复使用
		}
	}
}
