/*
 * Adapts a MovieData response to ListView rows that show each movie's cover, title and duration.
 * getCount returns 0 while the MovieData or its data list is null, so the public newmoviedetalList
 * field can be set later and the list redrawn. Covers load through Glide, centre-cropped, with
 * noimage as placeholder and error image, and rows reuse a ViewHolder kept in the view tag.
 */
package torvoza.mi.tplayer.newchatroom;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.data.MovieData;
import torvoza.mi.tplayer.wxapi.Constants;

public class NewChatmovieAdapter extends BaseAdapter {
	private Activity mContext;
	public MovieData newmoviedetalList;

	public NewChatmovieAdapter(Activity mContext,
							   MovieData newmoviedetalList) {
		super();
		this.mContext = mContext;
		this.newmoviedetalList = newmoviedetalList;
	}

	@Override
	public int getCount() {
		// Checks both the wrapper and its data list, so a response without data shows an empty
		// list.
		if (newmoviedetalList == null || newmoviedetalList.data == null)
			return 0;
		return newmoviedetalList.data.size();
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
		if (convertView == null) {
			convertView = View.inflate(mContext,
					R.layout.fragment_newchat_movie_item, null);
			holder = new ViewHolder(convertView);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// An img value containing "http" is loaded as given; any other value is prefixed with
		// Constants.baseUrl from the wxapi package, so "/img/a.jpg" becomes baseUrl followed by
		// "/img/a.jpg".
		RequestOptions options = new RequestOptions().placeholder(R.mipmap.noimage).error(R.mipmap.noimage).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop();
		//图片填充整个ImageView的大小,不对齐进行剪切

		if(newmoviedetalList.data.get(position).img.contains("http"))
			Glide.with(mContext).load(newmoviedetalList.data.get(position).img).apply(options).into(holder.cover);//glide
		else
			Glide.with(mContext).load(Constants.baseUrl + newmoviedetalList.data.get(position).img).apply(options).into(holder.cover);//glide
		holder.nameTV.setText(newmoviedetalList.data.get(position).title);//显示电影名字
		// Appending "" turns duration into a String before it reaches setText, whatever its
		// declared type.
		holder.timeTV.setText(newmoviedetalList.data.get(position).duration+"");//显示电影时长

		return convertView;
	}

	private class ViewHolder {
		ImageView cover;// 封面
		TextView nameTV;
		TextView timeTV;

		public ViewHolder(View convertView) {
			cover = (ImageView) convertView.findViewById(R.id.newchatmovieitemIV);
			nameTV = (TextView) convertView.findViewById(R.id.newchatmovieitemname);
			timeTV = (TextView) convertView.findViewById(R.id.newchatmovieitemtime);
			convertView.setTag(this);// 加入tag，便于重复使用
		}
	}
}
