/*
 * Shows a single card of profile details for a UserInfoData: tags, height, weight and relationship
 * status. The data comes either from the UserInfoData singleton, when isMe is already true at view
 * creation, or from SetData called by other code. initList creates the adapter once and attaches
 * it only when the RecyclerView exists, so SetData can run before or after onCreateView. The
 * adapter always reports one item and binds it from mUserData.data.
 */
package torvoza.mi.tplayer.activity.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.data.UserInfoData;
import torvoza.mi.tplayer.view.TagLayout;

public class UserDataFragment extends Fragment {

    private String inputStr = "";
    public static final char SPLIT = ',';


    Adapter_Diary mAdapter;
    private RecyclerView mRecyclerView;
    private View mRootView;
    UserInfoData mUserData;
    boolean isMe = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,

                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.userdatafragment, null);

        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.Reclistview);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),

                LinearLayoutManager.VERTICAL, false);

        mRecyclerView.setLayoutManager(layoutManager);

        //isMe单机独有:加载本地
        if(isMe){
            mUserData = UserInfoData.getInstance();
            initList();
        }else if(mAdapter!=null){
            initList();
        }


        return mRootView;
    }

    /**
     * The mRecyclerView check matters when SetData arrives before onCreateView has set the field.
     */
    private void initList() {
        if(mAdapter==null){
            mAdapter = new Adapter_Diary();
        }

        if(mRecyclerView!=null){
            mRecyclerView.setAdapter(mAdapter);
        }

    }


    public void SetData(UserInfoData UserData){
        this.mUserData = UserData;
        initList();
        // Forces the single row to rebind with the new data, including when the adapter was
        // already attached.
        mAdapter.notifyDataSetChanged();
    }
    /**
     * Splits on commas; for example "a,b,c" gives three tags, and String.split drops trailing
     * empty pieces, so "a,b," gives two. A null tags field gives an empty array.
     */
    private String[] generateTags() {
        if (mUserData.data.tags != null) {
            return  mUserData.data.tags.split(",");
        }
        return new String[0];
    }


    class Adapter_Diary extends RecyclerView.Adapter<Adapter_Diary.ViewHolder> {
        private ArrayList<String> datas = null;

        @Override
        public Adapter_Diary.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.userdata_basedata_item, parent, false);
            Adapter_Diary.ViewHolder holder = new Adapter_Diary.ViewHolder(view);
            return holder;

        }


        @Override
        public void onBindViewHolder(final Adapter_Diary.ViewHolder holder, final int position) {

            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.image_error)
                    .error(R.mipmap.image_error)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            holder.tags.setTags(generateTags());
            holder.tags.setMaximumSelectionCount(0);
            holder.tags.getSelectedTagPositions();

            holder.ResetTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            // A value of 0 is treated as unset and shown as a dash; for example, 175 shows as
            // 175CM.
            if(mUserData.data.stature == 0){
                holder.StatureTV.setText("身高:-");
            }else{
                holder.StatureTV.setText("身高:"+mUserData.data.stature+"CM");
            }
            if(mUserData.data.weight == 0){
                holder.WeightTV.setText("体重:-");
            }else{
                holder.WeightTV.setText("体重:"+mUserData.data.weight+"KG");
            }

            // Codes 0, 1 and 2 map to fixed labels; any other value restores the layout's original
            // text.
            if(mUserData.data.emotion == 0){
                holder.EmotionTV.setText("感情:单身");
            }else if(mUserData.data.emotion == 1){
                holder.EmotionTV.setText("感情:已婚");
            }else if (mUserData.data.emotion == 2){
                holder.EmotionTV.setText("感情:恋爱中");
            }else{
                holder.EmotionTV.setText(holder.EmotionDefault);
            }


        }

        @Override
        public int getItemCount() {
            // The whole profile is a single row, so the count does not depend on the data.
            return 1;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            public TagLayout tags;
            public TextView EmotionTV,StatureTV,WeightTV;
            public CharSequence EmotionDefault;
            public ImageView ResetTag;
            public ViewHolder(View view) {
                super(view);
                ResetTag =(ImageView) view.findViewById(R.id.ResetTags);
                tags = (TagLayout)view.findViewById(R.id.skillTags);
                //资料
                StatureTV =(TextView) view.findViewById(R.id.StatureTV);
                WeightTV =(TextView) view.findViewById(R.id.WeightTV);
                EmotionTV =(TextView) view.findViewById(R.id.EmotionTV);
                // Saved before any binding overwrites the view, so unknown emotion codes can
                // restore the layout's own text even on a reused holder.
                EmotionDefault = EmotionTV.getText();


            }


        }

    }



}
