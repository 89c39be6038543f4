package com.obtenex.doctor.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.doctor.db.IChatManager;
import com.obtenex.doctor.R;
import com.obtenex.doctor.activity.ConsultationDetailActivity;
import com.obtenex.doctor.activity.ConsultationHanActivity;
import com.obtenex.doctor.activity.InfomationActivity;
import com.obtenex.doctor.activity.MainActivity;
import com.obtenex.doctor.activity.PersonalInformationAty;
import com.obtenex.doctor.activity.QuestionnaireResultsActivity;
import com.obtenex.doctor.activity.SetFollowActivity;
import com.obtenex.doctor.adapter.AttentionAdapter;
import com.obtenex.doctor.adapter.PromptAdapter;
import com.obtenex.doctor.adapter.WeatherAdapter;
import com.obtenex.doctor.app.YLApplication;
import com.obtenex.doctor.bean.ConsultationDoc;
import com.obtenex.doctor.bean.Information;
import com.obtenex.doctor.bean.Sessions;
import com.obtenex.doctor.bean.TaskInfo;
import com.obtenex.doctor.chat.ChatManager;
import com.obtenex.doctor.collect.CollectUtil;
import com.obtenex.doctor.db.DBMChatMessage;
import com.obtenex.doctor.db.DBMFriends;
import com.obtenex.doctor.db.DBMGroupChatMessage;
import com.obtenex.doctor.db.DBMLastMessage;
import com.obtenex.doctor.db.DatabaseManager;
import com.obtenex.doctor.db.IDatabaseManager;
import com.obtenex.doctor.task.TaskUtil;
import com.obtenex.doctor.util.ActivityJump;
import com.obtenex.doctor.util.CustomProgressDialog;
import com.obtenex.doctor.view.CircleImageView;
import com.obtenex.doctor.view.NoScrollListView;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home page with two lists: pending task reminders in sh_listview and information items in
 * info_list. It also listens to the chat manager for session changes and for new reminders.
 */
public class HomeFragment extends Fragment implements AdapterView.OnItemClickListener,IChatManager.OnSetSessionRefreshListener ,IChatManager.OnGetRemind {
	private View view;
	private CircleImageView user_head;
	private TextView user_name;
	private NoScrollListView sh_listview;
	private WeatherAdapter wea_adAdapter;
	private NoScrollListView info_list;
	
	private PromptAdapter adapter;
	private IDatabaseManager.IDBMChatMessage DBchatMessage; 
	private IDatabaseManager.IDBMLastMessage DBlastMessage;
	private IDatabaseManager.IDBMGroupChatMessage DBgroupChatMessage; 
	private IDatabaseManager.IDBMFriends friends;
	private IChatManager ichatmanager;
	/**
	 * dropCount is the total of unread chat messages. posi is the list position of the task last
	 * clicked, read later by runnable.
	 */
	private int dropCount,post_time=30000,posi;
	private TextView time,content;
	private List<Sessions> list=new ArrayList<Sessions>();
	private Handler hand=new Handler();
	private TaskInfo info;
	private LinearLayout tishiwangl;
	private ScrollView scrollview;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view=inflater.inflate(R.layout.fragment_home, null);
		scrollview = (ScrollView) view.findViewById(R.id.scrollview);
		tishiwangl = (LinearLayout) view.findViewById(R.id.tishiwangl);
		// Without network, initView never runs. No views or database managers are set up and no
		// chat listeners are registered.
		if(!Web.isNetworkConnected(YLApplication.getContext())){
			// no network: show the hint instead of the content
			scrollview.setVisibility(View.GONE);
			tishiwangl.setVisibility(View.VISIBLE);
		}
		else{
			scrollview.setVisibility(View.VISIBLE);
			tishiwangl.setVisibility(View.GONE);
			System.out.println("jin;;;;");
			initView();
			// Only the task list callback in run stops this dialog; weather_run never does.
			CustomProgressDialog.startProgressDialog(getActivity());
			// Both loads hand their results to handler with 101 or 102, so the adapters are set on
			// the thread that created the handler.
			new Thread(weather_run).start();
			new Thread(run).start();
		}
		
		return view;
	}
	@Override
	public void onResume() {
		super.onResume();
	}
	/**
	 * Rebuilds the session list from the database and sums unread counts for the badge. Call it
	 * only after initView has assigned the database managers.
	 */
	private void initdata(){
		list.clear();
		DBlastMessage.queryAll(list);
		for(int i=0;i<list.size();i++){
			// Sessions with userId 0 and no user name are deleted from the database as well as
			// from the list.
			if((list.get(i).getUserId()==0)&&(list.get(i).getUserName()==null)){
				DBlastMessage.delete(list.get(i).getUserId());
				list.remove(i);
				// Step back after removing so the element shifted into index i is still checked.
				i--;
			}
		}
		// Reset before summing, because this runs again on every session refresh.
		dropCount=0;
		for(int j=0;j<list.size();j++){
			// Type 0 counts unread by user id and type 1 by group id. Other session types add
			// nothing.
			if(list.get(j).getSessiontype()==0){
				dropCount=dropCount+DBchatMessage.getUnreadMsgCount(list.get(j).getUserId());
			}
			else if(list.get(j).getSessiontype()==1){
				dropCount=dropCount+DBgroupChatMessage.getUnreadMsgCount(list.get(j).getGroupid());
			}
		}
		// total unread count of single and group chats
		MainActivity.setDrop(dropCount);
	}
	private void initView() {
		DBlastMessage=DatabaseManager.queryInterface(DBMLastMessage.class, IDatabaseManager.IDType.ID_LASTMESSAGE_DBM);
		DBchatMessage=DatabaseManager.queryInterface(DBMChatMessage.class,IDatabaseManager.IDType.ID_CHATMESSAGE_DBM);
		DBgroupChatMessage=DatabaseManager.queryInterface(DBMGroupChatMessage.class,IDatabaseManager.IDType.ID_GROUPCHATMESSAGE_DBM);
		friends=DatabaseManager.queryInterface(DBMFriends.class, IDatabaseManager.IDType.ID_FRIENDS_DBM);
		sh_listview=(NoScrollListView) view.findViewById(R.id.sh_listview);
		info_list=(NoScrollListView) view.findViewById(R.id.info_list);
		ichatmanager=ChatManager.getInstance();
		sh_listview.setOnItemClickListener(this);
		ichatmanager.SetSessionRefreshListener(this);
		ichatmanager.setOngetRemindListener(this);
		// Must follow the queryInterface calls above, which initdata depends on.
		initdata();
		info_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// list2 stays null until weather_run succeeds, so clicks before then do nothing.
				if(list2 != null){
				Information info = list2.get(0);
				Bundle bundle = new Bundle();
				bundle.putInt("infoId", info.getInfoId());
				bundle.putInt("type", 1);
				ActivityJump.jumpActivity(getActivity(), InfomationActivity.class, bundle);
				}
			}
		});
	}
	/** Loads the information list shown in info_list */
	Runnable weather_run = new Runnable(){
		public void run() {

			new CollectUtil().getInfoList(Web.getgUserID(), page, pageSize, 0, 0, 1, new OnResultListener() {
				public void onResult(boolean isSuccess, int errorCode, Object obj) {
					if (isSuccess) {
						list2 =(List<Information>) obj;
						handler.sendEmptyMessage(102);
					}
				}
			});
		 
		}   
	 };
	 /** Marks the clicked task as handled and opens the page for its type */
	 Runnable runnable = new Runnable() {
		public void run() {
			// Tip type 81 reads prId and crId, 90 reads consultationId and patientId, 100 reads
			// patientId, 82 reads careId, and 91 reads consultationId. On a JSONException the
			// trace is printed and the page still opens with whatever the bundle already holds.
			new TaskUtil().UpdateTask(info.getTipid(), 0, new OnResultListener() {
				@Override
				public void onResult(boolean isSuccess, int errorCode, Object obj) {
					CustomProgressDialog.stopProgressDialog();
					if(isSuccess){
						if(info.getTipType()==81){
							Bundle bundle = new Bundle();
							try {
								JSONObject obj_msg = new JSONObject(info.getContent());
								// getLong is cast to int, so ids beyond the int range are
								// truncated.
								int recordId = (int) obj_msg.getLong("prId");
								
								int crId = (int) obj_msg.getLong("crId");
								
								bundle.putInt("RECORDID", recordId);
								
								bundle.putInt("CR_ID",crId);
								
								bundle.putInt("doctorid", Web.getgUserID());
								System.out.println("recordId"+recordId);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							ActivityJump.jumpActivity(getActivity(), QuestionnaireResultsActivity.class, bundle);
						}
						else if(info.getTipType()==90){
							Bundle bundle = new Bundle();
							bundle.putInt("type", 4);
							try {
								// A null content still opens the detail page, but the bundle holds
								// only type 4.
								if(info.getContent() == null)
								{
									System.out.println("---------------------sssss");
								}
								else
								{
									JSONObject obj_msg = new JSONObject(info.getContent());
									int consultationId = (int) obj_msg.getLong("consultationId");
									
									int patientId = (int) obj_msg.getLong("patientId");
									
									bundle.putInt("consultationId", consultationId);
									
									bundle.putInt("patientId", patientId);
									bundle.putLong("createtime", info.getCreateTime());
								}
						
							} catch (JSONException e) {
								e.printStackTrace();
							}
							ActivityJump.jumpActivity(getActivity(), ConsultationDetailActivity.class, bundle);
						}else if(info.getTipType()==100){
							Bundle bundle = new Bundle();
							try {
								JSONObject obj_msg = new JSONObject(info.getContent());
								int userId = (int) obj_msg.getLong("patientId");
								bundle.putInt("userId", userId);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							ActivityJump.jumpActivity(getActivity(), PersonalInformationAty.class, bundle);
							
						}else if(info.getTipType()==82){
							Bundle bundle = new Bundle();
							bundle.putInt("type", 2);
							try {
								int careid;
								JSONObject obj_msg = new JSONObject(info.getContent());
								careid = (int) obj_msg.getInt("careId");
								bundle.putInt("careid", careid);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							ActivityJump.jumpActivity(getActivity(), SetFollowActivity.class, bundle);
						}else if(info.getTipType() == 91) {
							ConsultationDoc infoo = new ConsultationDoc();
							infoo.setApplyid((int)info.getFromId());
							try {
								int consultationId;
								JSONObject obj_msg = new JSONObject(info.getContent());
								consultationId = (int) obj_msg.getInt("consultationId");
								infoo.setConsultationid(consultationId);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							infoo.setCreatetime(info.getCreateTime());
							Bundle bundle = new Bundle();
							bundle.putSerializable("info", infoo);
							ActivityJump.jumpActivity(getActivity(), ConsultationHanActivity.class, bundle);
						}
					}
					// The task is removed and the badge updated whether or not UpdateTask
					// succeeded.
					tasklist.remove(posi);
					atAdapter.notifyDataSetChanged();
					MainActivity.setDrop1(tasklist.size());
				}
			});
			
		}
	 };
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	 @Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
		 // runnable reads info and posi when its callback fires, so they always hold the most
		 // recently clicked task.
		 info = tasklist.get(arg2);
		 posi=arg2;
		 CustomProgressDialog.startProgressDialog(getActivity());
		 new Thread(runnable).start();
	}
	@Override
	public void onSetSessionRefresh() {
		// Called by the chat manager when sessions change; recounts the unread badge.
		initdata();
	}
	@Override
	public void OngetRemind(TaskInfo TaskInfo) {
		// New reminders go to the top. The adapter is created here if the task list has not loaded
		// yet.
		tasklist.add(0, TaskInfo);
		if (atAdapter == null) {
			atAdapter = new AttentionAdapter(YLApplication.getContext(),tasklist);
		} else {
			atAdapter.setData(tasklist);	
			}
		sh_listview.setAdapter(atAdapter);
		MainActivity.setDrop1(tasklist.size());
	}
	
   private int page = 1;
   private int pageSize = 20;
   private AttentionAdapter atAdapter;
   private List<TaskInfo> tasklist = new ArrayList<TaskInfo>();
	private List<Information> list2 = null;
	/** Loads the task list shown in sh_listview */
	Runnable run = new Runnable() {
		
		@Override
		public void run() {
			
			new TaskUtil().getTaskDetail(Web.getgUserID(), 1, 
		       new OnResultListener() {
				@Override
				public void onResult(boolean isSuccess, int errorCode, Object obj) {
					CustomProgressDialog.stopProgressDialog();
					if(isSuccess){
						// The server list replaces tasklist wholesale, including any reminders
						// inserted before it arrived.
						tasklist =(List<TaskInfo>) obj;
						handler.sendEmptyMessage(101);
					}
				}
			});
		 
		}
	};
   /** 101: task list loaded, 102: information list loaded */
   private Handler handler = new Handler(){   
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			case 101:
				// A successful call can still hand back a null list.
				if(tasklist != null){
					if (atAdapter == null) {
						atAdapter = new AttentionAdapter(
								YLApplication.getContext(),tasklist);
					} else {
						atAdapter.setData(tasklist);	
						}
					sh_listview.setAdapter(atAdapter);
					MainActivity.setDrop1(tasklist.size());
				}
				break;
			case 102:
				if(list2 != null){
					wea_adAdapter = new WeatherAdapter(getActivity(), list2);
					info_list.setAdapter(wea_adAdapter);
					wea_adAdapter.notifyDataSetChanged();
				}
				break;	
			}
		}
	};	

}
