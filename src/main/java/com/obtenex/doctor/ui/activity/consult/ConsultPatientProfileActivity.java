/*
 * Shows and edits a patient's consult profile: smoking, fever, lung and family history, antibiotic
 * use, and three lists of uploaded check results. ButterKnife binds the views, and clicks, picker
 * choices and list taps are passed to ConsultProfilePresenter, which holds the data and is asked
 * to load it once the views and adapters exist. The three check lists share the CheckItemAdapter
 * type and are told apart by the codes 3, 4 and 8. For each list, the upload button, the item
 * listener and the adapter all pass the same code. Back navigation asks for confirmation when the
 * presenter reports editing or unsaved changes.
 */
package com.obtenex.doctor.ui.activity.consult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.functions.Consumer;

import com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.consult.ConsultProfilePresenter;
import com.obtenex.doctor.util.PickerUtils;
import com.obtenex.doctor.net.bean.consult.CheckItem;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.adapter.consult.CheckItemAdapter;
import com.obtenex.doctor.ui.adapter.consult.FamilyAdapter;
import com.obtenex.doctor.ui.adapter.consult.LungAdapter;
import com.obtenex.doctor.ui.widget.ItemDivider;
import com.obtenex.doctor.ui.widget.TumorPartDialog;

import cn.droidlover.xdroidmvp.router.Router;

import yiliao.com.uilib.dialog.AlertDialog2;
import yiliao.com.uilib.dialog.OnDialogClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Most view fields, adapters and listeners are public so code outside this class can reach them.
 * The radio-group listeners and the optionPicker and unusedPicker listeners are declared here but
 * not attached to any view in this class.
 */
public class ConsultPatientProfileActivity extends SimepleToolbarActivity {

    /**
     * Read with getLongExtra, so the caller must put a long; if the extra is absent the value is
     * 0.
     */
    public static final String EXTRA_ID = "id";
    /**
     * Read as an int with default 0. A value above 0 decides which menu action
     * onPrepareOptionsMenu hides, and the same value is passed to all three check adapters.
     */
    public static final String EXTRA_CONSULT_ID = "consult_id";
    /**
     * Stored as an int rather than a boolean: only the value 1 means true, and an absent extra
     * reads as 0, which means false.
     */
    public static final String EXTRA_FROM_DETAIL = "from_detail";

    /**
     * onActivityResult forwards a result to the presenter only when it carries this code together
     * with RESULT_OK.
     */
    public static final int REQUEST_CODE = 77;

    /**
     * Bound to the view with id tv_hot. Tapping it opens the fever picker, whose two columns go to
     * setFever.
     */
    @BindView(R.id.tv_hot)
    public TextView tvFever;
    @BindView(R.id.tv_smoke_history)
    public TextView tvSmokeHistory;
    @BindView(R.id.tv_quit_duration)
    public TextView tvQuitDuration;

    /**
     * quitChangeListener reports true to the presenter only when the checked id is rb_quit.
     */
    @BindView(R.id.rg_quit)
    public RadioGroup rgQuitSmoke;
    @BindView(R.id.layout_quit)
    public LinearLayout layoutQuit;
    @BindView(R.id.rb_quit)
    public RadioButton rbQuit;
    @BindView(R.id.layout_quit_smoke)
    public LinearLayout layoutQuitSmoke;
    @BindView(R.id.rb_unquit)
    public RadioButton rbUnQuit;

    @BindView(R.id.rg_lung)
    public RadioGroup rgLung;
    @BindView(R.id.rb_lung_have)
    public RadioButton rbLungHave;
    @BindView(R.id.rb_lung_no)
    public RadioButton rbLungNo;
    @BindView(R.id.tv_add_lung)
    public TextView tvAddLung;
    @BindView(R.id.recyclerView_lung)
    public RecyclerView recyclerLung;

    @BindView(R.id.rg_family)
    public RadioGroup rgFamily;
    @BindView(R.id.rb_family_have)
    public RadioButton rbFamilyHave;
    @BindView(R.id.rb_family_no)
    public RadioButton rbFamilyNo;
    @BindView(R.id.tv_add_family)
    public TextView tvAddFamily;
    @BindView(R.id.recyclerView_family)
    public RecyclerView recyclerFamily;

    /**
     * antibioticChangeListener uses this group to show or hide layoutAntibiotic and layoutShrink.
     */
    @BindView(R.id.rg_antibiotic)
    public RadioGroup rgAnt;
    @BindView(R.id.rb_ant_have)
    public RadioButton rbAntHave;
    @BindView(R.id.rb_ant_no)
    public RadioButton rbAntNo;
    @BindView(R.id.layout_antibiotic)
    public LinearLayout layoutAntibiotic;
    /**
     * An EditText bound to an id named tv_antibiotic_name. Its text is cleared on every change of
     * the antibiotic group.
     */
    @BindView(R.id.tv_antibiotic_name)
    public EditText etAntibiotic;
    @BindView(R.id.layout_shrink)
    public LinearLayout layoutShrink;
    @BindView(R.id.rg_shrink)
    public RadioGroup rgShrink;
    @BindView(R.id.rb_shrink_yes)
    public RadioButton rbShrinkYes;
    @BindView(R.id.rb_shrink_no)
    public RadioButton rbShrinkNo;

    /**
     * Upload triggers for the blood (code 3) and lung result (code 4) lists. layoutDicom triggers
     * uploads for the CT list (code 8).
     */
    @BindView(R.id.tv_blood_upload)
    public TextView tvBloodUpload;
    @BindView(R.id.recyclerView_blood)
    public RecyclerView recyclerBlood;
    @BindView(R.id.tv_lung_upload)
    public TextView tvLungUpload;
    @BindView(R.id.recyclerView_lung_result)
    public RecyclerView recyclerLungResult;
    @BindView(R.id.layout_dicom)
    public LinearLayout layoutDicom;
    @BindView(R.id.recyclerView_ct_report)
    public RecyclerView recyclerCT;

    /**
     * Kept as a field so a dialog that is still showing can be dismissed before a new one is
     * built, and so its own click handler can dismiss it.
     */
    private AlertDialog2 exitDialog;
    /**
     * Filled from string-array resources in initViews. Arrays.asList returns fixed-size lists, so
     * adding or removing items throws UnsupportedOperationException.
     */
    public List<String> manSites, womanSites;
    private TumorPartDialog tumorPartDialog;

    public LungAdapter lungAdapter;
    public FamilyAdapter familyAdapter;
    public CheckItemAdapter bloodAdapter, lungResultAdapter, ctAdapter;

    /**
     * When true, exitActivity finishes without starting ConsultMainActivity.
     */
    boolean fromDetail;

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_patient_profile;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // initViews runs before loadData, so the adapters and site lists already exist when
        // loading starts.
        setupToolbarTitle(getString(R.string.patient_prof));
        initViews();
        ((ConsultProfilePresenter) getPresenter()).loadData();
    }

    private void initViews() {
        // Only an extra equal to 1 sets the flag. The three-argument start never puts this extra,
        // so that path leaves the flag false.
        fromDetail = getIntent().getIntExtra(EXTRA_FROM_DETAIL, 0) == 1;
        manSites = Arrays.asList(getResources().getStringArray(R.array.tumor_part_man));
        womanSites = Arrays.asList(getResources().getStringArray(R.array.tumor_part_woman));

        // throttleFirst lets the first tap in each one-second window through and drops the rest,
        // so a quick double tap opens the picker only once.
        RxView.clicks(tvSmokeHistory).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        PickerUtils.showSmokeHistoryPicker(getActivity(), smokeHistoryPicker);
                    }
                });
        RxView.clicks(tvQuitDuration).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        PickerUtils.showQuitDurationPicker(getActivity(), quitDurationPicker);
                    }
                });
        RxView.clicks(tvFever).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        PickerUtils.showFeverPicker(getActivity(), feverPicker);
                    }
                });
        // Adding rows to the lung disease and family history lists is left entirely to the
        // presenter.
        RxView.clicks(tvAddLung).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ((ConsultProfilePresenter) getPresenter()).addLungDisease();
                    }
                });
        RxView.clicks(tvAddFamily).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ((ConsultProfilePresenter) getPresenter()).addFamilyHistory();
                    }
                });
        // Code 3 here matches bloodAdapter and bloodListener, so uploads and taps on that list
        // refer to the same kind of check.
        RxView.clicks(tvBloodUpload).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ((ConsultProfilePresenter) getPresenter()).uploadCheck(3);
                    }
                });
        // Code 4 matches lungResultAdapter and lungResultListener.
        RxView.clicks(tvLungUpload).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ((ConsultProfilePresenter) getPresenter()).uploadCheck(4);
                    }
                });
        // The whole layoutDicom row is the tap target. Code 8 matches ctAdapter and ctListener.
        RxView.clicks(layoutDicom).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ((ConsultProfilePresenter) getPresenter()).uploadCheck(8);
                    }
                });

        // Each list is set up the same way: a vertical layout, a 10 dp divider and nested
        // scrolling turned off, so the list does not take part in nested scrolling with an
        // enclosing scroll container.
        LinearLayoutManager lungLayout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerLung.addItemDecoration(new ItemDivider(this, LinearLayoutManager.VERTICAL,
                cn.droidlover.xdroidmvp.kit.Kits.Dimens.dpToPxInt(this, 10), -1));
        recyclerLung.setLayoutManager(lungLayout);
        recyclerLung.setNestedScrollingEnabled(false);
        // Starts with an empty list. Rows only show up once data is put into lungAdapter.
        lungAdapter = new LungAdapter(this, new ArrayList<>());
        lungAdapter.setOnItemChildClickListener(lungItemListener);
        recyclerLung.setAdapter(lungAdapter);

        LinearLayoutManager familyLayout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerFamily.addItemDecoration(new ItemDivider(this, LinearLayoutManager.VERTICAL,
                cn.droidlover.xdroidmvp.kit.Kits.Dimens.dpToPxInt(this, 10), -1));
        recyclerFamily.setLayoutManager(familyLayout);
        recyclerFamily.setNestedScrollingEnabled(false);
        familyAdapter = new FamilyAdapter(this, new ArrayList<>());
        familyAdapter.setOnItemChildClickListener(familyItemListener);
        recyclerFamily.setAdapter(familyAdapter);

        // Both ids fall back to 0 when the extras are missing. Each check adapter receives them
        // together with its own code.
        long userId = getIntent().getLongExtra(EXTRA_ID, 0);
        int consultId = getIntent().getIntExtra(EXTRA_CONSULT_ID, 0);
        LinearLayoutManager bloodLayout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerBlood.addItemDecoration(new ItemDivider(this, LinearLayoutManager.VERTICAL,
                cn.droidlover.xdroidmvp.kit.Kits.Dimens.dpToPxInt(this, 10), -1));
        recyclerBlood.setLayoutManager(bloodLayout);
        recyclerBlood.setNestedScrollingEnabled(false);
        // The third-from-last argument, 3, is the check code for this list.
        bloodAdapter = new CheckItemAdapter(this, new ArrayList<>(), consultId,
                userId, 3, false);
        bloodAdapter.setOnItemClickListener(bloodListener);
        recyclerBlood.setAdapter(bloodAdapter);

        LinearLayoutManager patho = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerLungResult.addItemDecoration(new ItemDivider(this, LinearLayoutManager.VERTICAL,
                cn.droidlover.xdroidmvp.kit.Kits.Dimens.dpToPxInt(this, 10), -1));
        recyclerLungResult.setLayoutManager(patho);
        recyclerLungResult.setNestedScrollingEnabled(false);
        lungResultAdapter = new CheckItemAdapter(this, new ArrayList<>(), consultId,
                userId, 4, false);
        lungResultAdapter.setOnItemClickListener(lungResultListener);
        recyclerLungResult.setAdapter(lungResultAdapter);

        LinearLayoutManager ct = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerCT.addItemDecoration(new ItemDivider(this, LinearLayoutManager.VERTICAL,
                cn.droidlover.xdroidmvp.kit.Kits.Dimens.dpToPxInt(this, 10), -1));
        recyclerCT.setLayoutManager(ct);
        recyclerCT.setNestedScrollingEnabled(false);
        ctAdapter = new CheckItemAdapter(this, new ArrayList<>(), consultId,
                userId, 8, false);
        ctAdapter.setOnItemClickListener(ctListener);
        recyclerCT.setAdapter(ctAdapter);
    }

    public ConsultProfilePresenter newPresenter() {
        return new ConsultProfilePresenter();
    }

    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException.
     * This overload leaves EXTRA_FROM_DETAIL unset, so leaving the screen outside editing mode
     * starts ConsultMainActivity.
     */
    public static void start(Context context, long id, int consultId) {
        Router.newIntent((Activity) context).to(ConsultPatientProfileActivity.class)
                .putLong(EXTRA_ID, id).putInt(EXTRA_CONSULT_ID, consultId).launch();
    }

    /**
     * The boolean is written as 1 or 0 to match the int read in initViews.
     */
    public static void start(Context context, long id, int consultId, boolean fromDetail) {
        Router.newIntent((Activity) context).to(ConsultPatientProfileActivity.class)
                .putLong(EXTRA_ID, id).putInt(EXTRA_CONSULT_ID, consultId).putInt(EXTRA_FROM_DETAIL, fromDetail ? 1 : 0).launch();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with other request codes, or with a cancelled result, are left to the superclass
        // call above and ignored here.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            ((ConsultProfilePresenter) getPresenter()).handleActivityResult(data);
        }
    }

    /**
     * The position indexes the adapter's current data list, and the CheckItem there is cast from
     * it. The presenter receives code 3 to identify the blood list.
     */
    BaseQuickAdapter.OnItemClickListener bloodListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            ((ConsultProfilePresenter) getPresenter()).onCheckItemClick(3, position,
                    ((CheckItem) adapter.getData().get(position)));
        }
    };

    /**
     * Same as bloodListener, but passes code 4 for the lung result list.
     */
    BaseQuickAdapter.OnItemClickListener lungResultListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            ((ConsultProfilePresenter) getPresenter()).onCheckItemClick(4, position,
                    ((CheckItem) adapter.getData().get(position)));
        }
    };

    /**
     * Same as bloodListener, but passes code 8 for the CT list.
     */
    BaseQuickAdapter.OnItemClickListener ctListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            ((ConsultProfilePresenter) getPresenter()).onCheckItemClick(8, position,
                    ((CheckItem) adapter.getData().get(position)));
        }
    };

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu from menu_save_next holds both actions, and one is hidden. Example: a consult
        // id of 5 hides action_next and leaves save. An id of 0 or a missing extra hides
        // action_save and leaves next.
        boolean fromConsult = getIntent().getIntExtra(EXTRA_CONSULT_ID, 0) > 0;
        menu.findItem(fromConsult ? R.id.action_next : R.id.action_save).setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Returning true consumes the back key, so the system does not finish the activity on
            // its own. Closing happens only through handleBackPressed. Every other key goes to the
            // superclass.
            case KeyEvent.KEYCODE_BACK:
                handleBackPressed();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button takes the same path as the hardware back key. After any of
            // these cases, the superclass result is still returned.
            case android.R.id.home:
                handleBackPressed();
                break;
            // next and save each map to their own presenter call. onPrepareOptionsMenu shows only
            // one of them at a time.
            case R.id.action_next:
                ((ConsultProfilePresenter) getPresenter()).next();
                break;
            case R.id.action_save:
                ((ConsultProfilePresenter) getPresenter()).save();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_save_next;
    }

    private void handleBackPressed() {
        // The dialog appears if either isEditing or hasChanges is true. Only when both are false
        // does the screen close at once.
        if (((ConsultProfilePresenter) getPresenter()).isEditing()
                || ((ConsultProfilePresenter) getPresenter()).hasChanges()) {
            // Dismissing a dialog that is still showing prevents two confirmation dialogs from
            // stacking.
            if (exitDialog != null && exitDialog.isShowing()) {
                exitDialog.dismiss();
            }
            // The dialog has a cancel label and a single confirm option. In the click handler,
            // which equals -1 for cancel, and any other value means the single confirm option.
            exitDialog = new AlertDialog2("提示",
                    getString(R.string.back_consult_profile), "取消", new String[]{"确定"},
                    null, context, AlertDialog2.DialogStyle.Alert, new OnDialogClickListener() {
                @Override
                public void onItemClick(Object o, int which) {
                    // -1 is the cancel button
                    if (which == -1) {
                        exitDialog.dismiss();
                    } else {
                        exitDialog.dismiss();
                        // exitActivity runs only after the dialog is dismissed, so the dialog is
                        // not left attached to a finishing activity.
                        exitActivity();
                    }
                }
            });
            exitDialog.show();
        } else {
            exitActivity();
        }
    }

    public void exitActivity() {
        // In editing mode the screen just closes. Otherwise, unless it was opened from the detail
        // screen, ConsultMainActivity.start runs before finish.
        if (((ConsultProfilePresenter) getPresenter()).isEditing()) {
            finish();
        } else {
            if (!fromDetail)
                ConsultMainActivity.start(this);
            finish();
        }
    }

    /**
     * Uses the same dismiss-then-recreate pattern as the exit dialog, so at most one tumor part
     * dialog is showing at a time.
     */
    public void showTumorPartDialog() {
        if (tumorPartDialog != null && tumorPartDialog.isShowing()) {
            tumorPartDialog.dismiss();
        }
        tumorPartDialog = new TumorPartDialog(this, tumorPartListener);
        tumorPartDialog.show();
    }

    /**
     * The chosen part name goes straight to the presenter. This class does not check it against
     * manSites or womanSites.
     */
    private TumorPartDialog.PartNameListener tumorPartListener = new TumorPartDialog.PartNameListener() {
        @Override
        public void onPartNameSet(String partName) {
            ((ConsultProfilePresenter) getPresenter()).setTumorPart(partName);
        }
    };

    /**
     * Each radio listener turns the checked id into a boolean. When a group is cleared, checkedId
     * is -1 and the boolean is false.
     */
    public RadioGroup.OnCheckedChangeListener quitChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            ((ConsultProfilePresenter) getPresenter()).setQuitSmoke(checkedId == R.id.rb_quit);
        }
    };

    public RadioGroup.OnCheckedChangeListener shrinkChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            ((ConsultProfilePresenter) getPresenter()).setShrink(checkedId == R.id.rb_shrink_yes);
        }
    };

    public RadioGroup.OnCheckedChangeListener antibioticChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            // Example: checking rb_ant_have shows both layouts. Checking rb_ant_no or clearing the
            // group hides them.
            layoutAntibiotic.setVisibility(checkedId == R.id.rb_ant_have ? View.VISIBLE : View.GONE);
            layoutShrink.setVisibility(checkedId == R.id.rb_ant_have ? View.VISIBLE : View.GONE);
            // The antibiotic name is cleared on every change, including a switch to "have", so an
            // earlier entry never carries over.
            etAntibiotic.setText("");

            // When antibiotics are not marked "have", the shrink answer is cleared too. If a
            // listener is attached to rgShrink, it then sees -1, which means false.
            if (checkedId != R.id.rb_ant_have) {
                rgShrink.clearCheck();
            }
            ((ConsultProfilePresenter) getPresenter()).setAntibiotic(checkedId == R.id.rb_ant_have);
        }
    };

    public RadioGroup.OnCheckedChangeListener lungChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            ((ConsultProfilePresenter) getPresenter()).setLungHistory(checkedId == R.id.rb_lung_have);
        }
    };

    public RadioGroup.OnCheckedChangeListener familyChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            ((ConsultProfilePresenter) getPresenter()).setFamilyHistory(checkedId == R.id.rb_family_have);
        }
    };

    /**
     * The adapter, view and position are passed on unchanged, so the presenter can tell which
     * child view inside the row was tapped.
     */
    public BaseQuickAdapter.OnItemChildClickListener lungItemListener =
            new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    ((ConsultProfilePresenter) getPresenter()).onLungItemClick(adapter, view, position);
                }
            };

    /**
     * Works the same way as lungItemListener, but for the family history list.
     */
    public BaseQuickAdapter.OnItemChildClickListener familyItemListener =
            new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    ((ConsultProfilePresenter) getPresenter()).onFamilyItemClick(adapter, view, position);
                }
            };

    /**
     * Only the first picker column reaches the presenter; the other two are ignored.
     */
    public OnOptionsSelectListener optionPicker = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {
            ((ConsultProfilePresenter) getPresenter()).onOptionPicked(options1);
        }
    };

    /**
     * Also forwards only the first column, but to onOtherOptionPicked.
     */
    public OnOptionsSelectListener unusedPicker = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {
            ((ConsultProfilePresenter) getPresenter()).onOtherOptionPicked(options1);
        }
    };

    /**
     * The smoke history picker uses two columns, and both indexes are forwarded.
     */
    private OnOptionsSelectListener smokeHistoryPicker = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {
            ((ConsultProfilePresenter) getPresenter()).setSmokeHistory(options1, option2);
        }
    };
    /**
     * Only the first column index is forwarded as the quit duration.
     */
    private OnOptionsSelectListener quitDurationPicker = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {
            ((ConsultProfilePresenter) getPresenter()).setQuitDuration(options1);
        }
    };
    /**
     * Both column indexes are forwarded as the fever value, as with the smoke history picker.
     */
    private OnOptionsSelectListener feverPicker = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {
            ((ConsultProfilePresenter) getPresenter()).setFever(options1, option2);
        }
    };
}
