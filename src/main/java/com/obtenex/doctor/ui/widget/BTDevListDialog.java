/*
 * Shows a dialog that lists Bluetooth LE devices and reports the one the user picks. onCreate
 * binds the views, wires both buttons and builds the RecyclerView with a BTDevAdapter over the
 * list given to the constructor. Tapping a row only stores that row as the adapter's selected
 * position. The connect button passes the selected device to the listener and closes the dialog,
 * while ignore just closes it.
 */
package com.obtenex.doctor.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bde.parentcyTransport.device.BleDevice;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.adapter.device.bluetooth.BTDevAdapter;

import java.util.List;

public class BTDevListDialog extends AlertDialog implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_ignore)
    public TextView tvIgnore;

    @BindView(R.id.tv_connect)
    public TextView tvConnect;

    @BindView(R.id.recycleView)
    RecyclerView recyclerView;

    Context context;

    private BTDevAdapter adapter;

    List<BleDevice> devices;

    private OnDeviceSelectedListener listener;

    /**
     * The list is stored as given and is only handed to the adapter in onCreate, so the adapter
     * does not exist before the dialog is created.
     */
    public BTDevListDialog(@NonNull Context context, List devices, OnDeviceSelectedListener listener) {
        super(context, R.style.transparent_dialog);
        this.context = context;
        this.listener = listener;
        this.devices = devices;
    }

    private void setupList(List<BleDevice> list) {
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);

        // Adds a divider between rows, drawn in color_cccccc.
        recyclerView.addItemDecoration(new ItemDivider(getContext(),
                1,
                1,
                ContextCompat.getColor(getContext(), R.color.color_cccccc)));

        // onClick reads the adapter field, so clicks only work after setupList has run.
        adapter = new BTDevAdapter(context, list);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_bluetooth_list);

        // Binding must come before the listener setup and setupList, because the view fields are
        // null until this call.
        ButterKnife.bind(this);
        tvIgnore.setOnClickListener(this);
        tvConnect.setOnClickListener(this);

        setupList(devices);

    }

    @Override
    public void onClick(View v) {
        // With a null listener, clicks on either button do nothing, and the dialog does not close.
        if (listener != null) {
            switch (v.getId()) {
                case R.id.tv_connect:
                    // -1 means no row is selected. A toast is shown, and the dialog stays open
                    // so a row can be chosen.
                    if (adapter.getSelectedPosition() != -1) {
                        // The selected position indexes the adapter's current data, and the item
                        // is cast to BleDevice.
                        listener.onDeviceSelected((BleDevice) adapter.getData().get(adapter.getSelectedPosition()));
                    } else {
                        Toast.makeText(context, "请选择设备", Toast.LENGTH_LONG).show();
                        return;
                    }
                    break;
            }
            // Every other click dismisses the dialog, including ignore.
            dismiss();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only records the selection; the listener hears nothing until connect is pressed.
        this.adapter.setSelectedPosition(position);
    }

    public interface OnDeviceSelectedListener {
        void onDeviceSelected(com.bde.parentcyTransport.a_2.b_2 device);
    }


}
