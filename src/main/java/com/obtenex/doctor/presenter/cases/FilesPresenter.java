/*
 * Keeps the picture list that the view's adapter shows. files holds the real pictures and, while
 * there are fewer than MAX_FILES, one trailing FileBean with a null path that acts as the add
 * cell. Each bind, add and removal ends in updateAddButton, which rebuilds that tail and notifies
 * the adapter. Before saving, a subclass calls uploadFiles, which uploads local pictures one at a
 * time and runs its Runnable once no local path is left.
 */
package com.obtenex.doctor.presenter.cases;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.net.api.CaseApi;
import com.obtenex.doctor.net.bean.common.FileBean;
import com.obtenex.doctor.presenter.BasePresenter;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 图片资料的编辑：最多 MAX_FILES 张，末尾一格为“添加”（路径为空）；保存前把本地图片逐张上传换成网络地址
 */
public abstract class FilesPresenter<V> extends BasePresenter<V> {
    public static final int MAX_FILES = 9;
    /** 操作类型：保存（新增或修改） */
    public static final int OPE_SAVE = 0;
    /** 操作类型：删除 */
    public static final int OPE_DELETE = 1;

    protected final ArrayList<FileBean> files = new ArrayList<>();
    protected BaseQuickAdapter fileAdapter;

    /** 打开相册/相机选图（视图先申请权限） */
    protected abstract void requestPick();

    /** 把图片格子装到视图的列表上，点击交给视图（视图再交回 onFileClick / removeFile） */
    @SuppressWarnings("unchecked")
    protected void bindFiles(RecyclerView recyclerView, BaseQuickAdapter adapter, List<FileBean> initial) {
        files.clear();
        if (initial != null) {
            files.addAll(initial);
        }
        fileAdapter = adapter;
        // The adapter receives the files list itself, so later edits to files show after
        // notifyDataSetChanged.
        adapter.setNewData(files);
        // The view must implement both adapter click listener interfaces, or these casts throw
        // ClassCastException.
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) getV());
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) getV());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(adapter);
        updateAddButton();
    }

    public void onFileClick(FileBean file, int position) {
        if (file.getFILEPATH() == null) {
            requestPick();
        }
    }

    public void removeFile(int position) {
        // The add cell has a null path, so it can never be removed; out-of-range positions are
        // ignored.
        if (position >= 0 && position < files.size() && files.get(position).getFILEPATH() != null) {
            files.remove(position);
            updateAddButton();
        }
    }

    public void addImages(List paths) {
        List<FileBean> real = realFiles();
        for (Object path : paths) {
            // Counting starts from the pictures already there: with 7 present and 4 new paths, 2
            // are added, then the toast shows and the rest are skipped.
            if (real.size() >= MAX_FILES) {
                toast("最多添加" + MAX_FILES + "张图片");
                break;
            }
            FileBean file = new FileBean();
            file.setFILEPATH(String.valueOf(path));
            file.setFILETYPE(1);
            real.add(file);
        }
        files.clear();
        files.addAll(real);
        updateAddButton();
    }

    /** 去掉“添加”格后的图片 */
    protected List<FileBean> realFiles() {
        List<FileBean> list = new ArrayList<>();
        for (FileBean file : files) {
            if (file.getFILEPATH() != null) {
                list.add(file);
            }
        }
        return list;
    }

    private void updateAddButton() {
        List<FileBean> real = realFiles();
        files.clear();
        files.addAll(real);
        if (real.size() < MAX_FILES) {
            files.add(new FileBean());
        }
        if (fileAdapter != null) {
            fileAdapter.notifyDataSetChanged();
        }
    }

    /** 依次上传本地图片，全部换成网络地址后运行 done */
    protected void uploadFiles(final Runnable done) {
        for (final FileBean file : realFiles()) {
            if (!file.getFILEPATH().startsWith("http")) {
                request(CaseApi.upload(new File(file.getFILEPATH().replace("file://", ""))), new Consumer<Map<String, String>>() {
                    @Override
                    public void accept(Map<String, String> result) throws Exception {
                        file.setFILEPATH(result.get("URL"));
                        uploadFiles(done);
                    }
                });
                return;
            }
        }
        done.run();
    }
}
