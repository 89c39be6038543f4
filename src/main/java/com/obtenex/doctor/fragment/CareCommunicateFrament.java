/*
 * Builds the session list from the last-message table. On each resume, and whenever the chat
 * manager calls onSetSessionRefresh, initdata reloads every saved session and deletes rows that
 * are empty or belong to a one-to-one contact missing from the friends table. It then sums unread
 * counts into MainActivity's badge and rebinds the list. Tapping a row opens ChatActivity with the
 * session type, id and display name in a bundle. The database interfaces are looked up in
 * onCreateView, so initdata depends on onCreateView having run first.
 */
package com.obtenex.doctor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.doctor.db.IChatManager;
import com.obtenex.doctor.R;
import com.obtenex.doctor.activity.MainActivity;
import com.obtenex.doctor.adapter.CareCommunicateAdapter;
import com.obtenex.doctor.bean.FriendInfo;
import com.obtenex.doctor.bean.GroupInfo;
import com.obtenex.doctor.bean.Sessions;
import com.obtenex.doctor.chat.ChatActivity;
import com.obtenex.doctor.chat.ChatManager;
import com.obtenex.doctor.db.DBMChatMessage;
import com.obtenex.doctor.db.DBMFriends;
import com.obtenex.doctor.db.DBMGroupChatMessage;
import com.obtenex.doctor.db.DBMLastMessage;
import com.obtenex.doctor.db.DatabaseManager;
import com.obtenex.doctor.db.IDatabaseManager;

import java.util.ArrayList;
import java.util.List;

public class CareCommunicateFrament extends Fragment implements
        AdapterView.OnItemClickListener, IChatManager.OnSetSessionRefreshListener {
    /**
     * Sessions shown by the adapter. initdata clears and refills this same list object, and
     * onItemClick indexes it by the clicked position.
     */
    private List<Sessions> list = new ArrayList<Sessions>();
    private CareCommunicateAdapter mAdapter;
    private ListView listv;
    private IDatabaseManager.IDBMChatMessage DBchatMessage;
    private IDatabaseManager.IDBMGroupChatMessage DBgroupChatMessage;
    private IDatabaseManager.IDBMLastMessage DBlastMessage;
    /**
     * Sum of unread messages over all remaining sessions, recomputed from zero on each initdata
     * call.
     */
    private int dropCount;
    private IDatabaseManager.IDBMGroup idbmgroup;// 群表
    private FriendInfo friendinfo;
    private IChatManager ichatmanager;
    private GroupInfo groupInfo;
    private TextView title_name;
    private IDatabaseManager.IDBMFriends friends;// 朋友表
    private LinearLayout noList;
    private boolean boo = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.carecommunicate_fragnemt, null);
        listv = (ListView) view.findViewById(R.id.listv);
        title_name = (TextView) view.findViewById(R.id.title_name);
        DBlastMessage = DatabaseManager.queryInterface(DBMLastMessage.class,
                IDatabaseManager.IDType.ID_LASTMESSAGE_DBM);
        DBchatMessage = DatabaseManager.queryInterface(DBMChatMessage.class,
                IDatabaseManager.IDType.ID_CHATMESSAGE_DBM);
        DBgroupChatMessage = DatabaseManager.queryInterface(
                DBMGroupChatMessage.class, IDatabaseManager.IDType.ID_GROUPCHATMESSAGE_DBM);
        idbmgroup = DatabaseManager.queryInterface(IDatabaseManager.IDBMGroup.class,
                IDatabaseManager.IDType.ID_GROUP_SHUJ);
        ichatmanager = ChatManager.getInstance();
        friends = DatabaseManager.queryInterface(DBMFriends.class,
                IDatabaseManager.IDType.ID_FRIENDS_DBM);
        noList = (LinearLayout) view.findViewById(R.id.noList);
        listv.setOnItemClickListener(this);
        title_name.setText("关怀交流");
        // The listener is registered after the database lookups above, so a refresh callback finds
        // those interfaces already set.
        ichatmanager.SetSessionRefreshListener(this);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        initdata();
    }

    private void initdata() {
        // Cleared before queryAll so the list holds only the rows loaded by this call.
        list.clear();
        DBlastMessage.queryAll(list);
        for (int i = 0; i < list.size(); i++) {
            // Drops rows with user id 0 and no user name from both the table and the list. The i--
            // after remove keeps the index on the element that shifted into slot i: removing index
            // 2 of 5 makes the old index 3 the new index 2, which is checked next.
            if (list.get(i).getUserId() == 0 && list.get(i).getUserName() == null) {
                DBlastMessage.delete(list.get(i).getUserId());
                list.remove(i);
                i--;
            }
        }
        // Second pass: a one-to-one session (type 0) whose user id is not in the friends table is
        // deleted from both the table and the list. Group sessions are kept whether or not they
        // match.
        for (int i = 0; i < list.size(); i++) {
            FriendInfo f = friends.queryFriendId(list.get(i).getUserId());
            if (f == null && list.get(i).getSessiontype() == 0) {
                DBlastMessage.delete(list.get(i).getUserId());
                list.remove(i);
                i--;
            }
        }
        // Unread counts come from the single-chat table by user id for type 0, and from the group
        // table by group id for type 1. Any other type adds nothing.
        dropCount = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSessiontype() == 0) {
                dropCount += DBchatMessage.getUnreadMsgCount(list.get(i)
                        .getUserId());
            } else if (list.get(i).getSessiontype() == 1) {
                dropCount += DBgroupChatMessage.getUnreadMsgCount(list.get(i)
                        .getGroupid());
            }
        }
        // The badge is set before the list view is touched, so it is updated even when the list is
        // empty.
        MainActivity.setDrop(dropCount);
        // An empty list hides the ListView and shows the noList placeholder. Otherwise a new
        // adapter is created over the same list on every reload.
        if (list.size() == 0) {
            listv.setVisibility(View.GONE);
            noList.setVisibility(View.VISIBLE);
        } else {
            listv.setVisibility(View.VISIBLE);
            noList.setVisibility(View.GONE);
            mAdapter = new CareCommunicateAdapter(getActivity(), list);
            listv.setAdapter(mAdapter);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent inten = new Intent(getActivity(), ChatActivity.class);
        Bundle bundle = new Bundle();
        System.out.println();
        // ChatActivity receives the same keys for both session types. For a group, userId carries
        // the group id, and userName falls back to an empty string when the group is not in the
        // group table.
        bundle.putInt("userType", list.get(position).getSessiontype());
        if (list.get(position).getSessiontype() == 0) {// 单人
            bundle.putInt("userId", list.get(position).getUserId());
            bundle.putString("userName", list.get(position).getUserName());
        } else if (list.get(position).getSessiontype() == 1) {// 多人，群
            bundle.putInt("userId", list.get(position).getGroupid());
            groupInfo = idbmgroup.queryById(list.get(position).getGroupid());
            if (groupInfo != null) {
                bundle.putString("userName", groupInfo.getGroupName());
            } else {
                bundle.putString("userName", "");
            }
        }

        inten.putExtras(bundle);
        startActivity(inten);
    }

    @Override
    public void onSetSessionRefresh() {
        initdata();
    }

}
