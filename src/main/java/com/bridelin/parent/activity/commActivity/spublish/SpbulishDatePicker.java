/*
 * Shows a bottom dialog for choosing the date of a post and writes the choice into a SpublishMode,
 * which holds a time type (1 publish date, 2 photo date, 3 my date) and a create time in epoch
 * seconds. The constructor puts today's month/day in the caller's TextView, and init() then fills
 * the type marks and photo time, wires the type rows, and seeds the DatePicker. The photo branch
 * scans the EXIF time of every picture and keeps the earliest one. Each type click and each picker
 * change updates both smode and the TextView.
 */
package com.bridelin.parent.activity.commActivity.spublish;

import android.app.Activity;
import android.app.Dialog;
import android.media.ExifInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.DatePicker;
import android.widget.TextView;

import com.bridelin.parent.R;
import com.bridelin.parent.utils.TimeUtil;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择
 *
 */
public class SpbulishDatePicker {
    TextView mTextView;
    SpublishMode smode;
    Activity mActivity;
    DatePicker datePicker;
    private Dialog dpDialog = null;
    /**
     * Earliest EXIF time among the pictures, in seconds; 0 until a picture gives a time.
     */
    int time_stamp = 0;

    /**
     * 1-based month and day of today, reused whenever the label falls back to type 1.
     */
    int nowmonth;
    int nowday;

    String photo_month;
    String photo_day;

    boolean has_choose_mytime = false;

    /**
     * Picker date as local midnight in seconds; it becomes the create time when type 3 is picked.
     */
    int date_pick_time = 0;

    /**
     * @param txt_time 时间
     */
    public SpbulishDatePicker(Activity activity, SpublishMode mode,
                              TextView txt_time) {
        mActivity = activity;
        smode = mode;
        mTextView = txt_time;
        // Today goes into the label at construction, without zero padding, so the fifth of March
        // shows as "3/5".
        setNowTime();
    }

    /* 设置当前时间 */
    public void setNowTime() {
        Calendar c = Calendar.getInstance();
        nowmonth = c.get(Calendar.MONTH) + 1;
        nowday = c.get(Calendar.DAY_OF_MONTH);
        mTextView.setText(nowmonth + "/" + nowday);
    }

    /* 初始化 */
    public void init() {
        /* 设置对话框 */
        dpDialog = new Dialog(mActivity, R.style.dialog_style);
        dpDialog.setContentView(R.layout.dialog_spublish_date_picker);
        Window win = dpDialog.getWindow();
        // A full-screen window with bottom gravity and the bottomstyle animation makes the dialog
        // slide in from the bottom.
        win.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.bottomstyle);
        dpDialog.show();
        // initData must run before initClick because initPhotoTime fills time_stamp, which the
        // type 2 handler reads; initDatePicker seeds date_pick_time for the type 3 handler.
        initData();
        initClick();
        initDatePicker();
        dpDialog.findViewById(R.id.lt_cancel).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dpDialog.cancel();
                    }
                });
    }

    /* DatePicker */
    void initDatePicker() {
        datePicker = (DatePicker) dpDialog.findViewById(R.id.date_picker);
        // getShortTimeStamp is used here as seconds and is multiplied by 1000 because setMaxDate
        // takes milliseconds.
        long nowTimeStamp = TimeUtil.getShortTimeStamp() * 1000;
        long ts = 0;
        // A create time of 0 means nothing has been chosen yet, so the picker opens on now.
        if (smode.getCreate_time() == 0) {
            ts = TimeUtil.getShortTimeStamp();
        } else {
            ts = smode.getCreate_time();
        }

        Date date = new Date(1000 * ts);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // Caps the picker at the present moment, so no future day can be chosen.
        datePicker.setMaxDate(nowTimeStamp);
        /* 设置之前先设置默认时间 */
        if(smode.getCreate_time() ==0 ){
            // Rebuilding a yyyy-M-d string and parsing it back drops the time of day: a moment at
            // 14:30 becomes 00:00 of the same day, 52200 seconds earlier. SimpleDateFormat accepts
            // the unpadded month and day.
            String date_old = cal.get(Calendar.YEAR) + "-"
                    + (cal.get(Calendar.MONTH) + 1) + "-"
                    + cal.get(Calendar.DAY_OF_MONTH);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date sd = sdf.parse(date_old);
                int sts = (int) (sd.getTime() / 1000);
                date_pick_time = sts;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else{
            // An existing create time is kept as it is, without cutting it to midnight.
            date_pick_time = smode.getCreate_time();
        }

        // Calendar.MONTH is 0-based, which is the same convention DatePicker.init expects.
        datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                        // Pads to two digits, so month index 2 and day 7 give "03/07".
                        int month = monthOfYear + 1;
                        String month_str;
                        String day_str;
                        if (month < 10) {
                            month_str = "0" + month;
                        } else {
                            month_str = "" + month;
                        }

                        if (dayOfMonth < 10) {
                            day_str = "0" + dayOfMonth;
                        } else {
                            day_str = "" + dayOfMonth;
                        }
                        String date_str = year + "-" + month_str + "-"
                                + day_str;

                        mTextView.setText(month_str + "/" + day_str);
                        SimpleDateFormat sdf = new SimpleDateFormat(
                                "yyyy-MM-dd");
                        try {
                            Date sd = sdf.parse(date_str);
                            int ts = (int) (sd.getTime() / 1000);
                            date_pick_time = ts;
                            // The create time is overwritten on every picker change, whatever the
                            // current type is.
                            smode.setCreate_time(ts);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /* 初始化数据 */
    void initData() {
        TextView tv = (TextView) dpDialog.findViewById(R.id.tv_now_date);
        tv.setText(TimeUtil.getNowDate());
        initType();
        initPhotoTime();
    }

    /* 初始化种类 */
    void initType() {
        // Makes only the check mark of the stored type visible. Any other value shows no mark.
        int time_type = smode.getTime_type();
        switch (time_type) {
            case 1:
                // 发表日期
                dpDialog.findViewById(R.id.iv_type_1).setVisibility(View.VISIBLE);
                break;

            case 2:
                // 照片日期
                dpDialog.findViewById(R.id.iv_type_2).setVisibility(View.VISIBLE);
                break;

            case 3:
                // 我的日期
                showMyTime();
                dpDialog.findViewById(R.id.iv_type_3).setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    /* 类型点击 */
    void initClick() {
        dpDialog.findViewById(R.id.lt_type_1).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking the row of the type that is already selected does nothing.
                        if (smode.getTime_type() != 1) {
                            dpDialog.findViewById(R.id.iv_type_1).setVisibility(
                                    View.VISIBLE);
                            dpDialog.findViewById(R.id.iv_type_2).setVisibility(
                                    View.GONE);
                            dpDialog.findViewById(R.id.iv_type_3).setVisibility(
                                    View.GONE);
                            smode.setTime_type(1);
                            // Type 1 takes the current moment, not midnight.
                            smode.setCreate_time((int) TimeUtil
                                    .getShortTimeStamp());
                            mTextView.setText(nowmonth + "/" + nowday);
                            hideMyTime();
                        }
                    }
                });
        dpDialog.findViewById(R.id.lt_type_2).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (smode.getTime_type() != 2) {
                            dpDialog.findViewById(R.id.iv_type_1).setVisibility(
                                    View.GONE);
                            dpDialog.findViewById(R.id.iv_type_2).setVisibility(
                                    View.VISIBLE);
                            dpDialog.findViewById(R.id.iv_type_3).setVisibility(
                                    View.GONE);
                            smode.setTime_type(2);
                            // Uses the earliest photo time found by initPhotoTime. It is 0 if no
                            // picture gave a time, but in that case this row is hidden.
                            smode.setCreate_time(time_stamp);
                            mTextView.setText(new SimpleDateFormat("MM/dd")
                                    .format(new Date((long) time_stamp * 1000)));
                            hideMyTime();
                        }
                    }
                });
        dpDialog.findViewById(R.id.lt_type_3).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (smode.getTime_type() != 3) {
                            smode.setTime_type(3);
                            dpDialog.findViewById(R.id.iv_type_1).setVisibility(
                                    View.GONE);
                            dpDialog.findViewById(R.id.iv_type_2).setVisibility(
                                    View.GONE);
                            dpDialog.findViewById(R.id.iv_type_3).setVisibility(
                                    View.VISIBLE);

                            // Restores the last date shown or picked in the DatePicker.
                            smode.setCreate_time(date_pick_time);
                            showMyTime();
                        }
                    }
                });
    }

    /* 显示我的时间 */
    void showMyTime() {
        // Sets mytime_mark to GONE, and hideMyTime sets it back to VISIBLE.
        dpDialog.findViewById(R.id.mytime_mark).setVisibility(View.GONE);
    }

    /* 隐藏我的时间 */
    void hideMyTime() {
        dpDialog.findViewById(R.id.mytime_mark).setVisibility(View.VISIBLE);
    }

    /* 照片时间: 取所有图片中最早的拍摄时间 */
    void initPhotoTime() {
        ArrayList<String> pics;
        // A null picture list is treated as empty.
        if (smode.getPics() == null) {
            pics = new ArrayList<>();
        } else {
            pics = smode.getPics();
        }
        if (pics.size() == 0) {
            // With no pictures, type 2 falls back to the type 1 mark. The create time is left
            // unchanged here.
            if (smode.getTime_type() == 2) {
                smode.setTime_type(1);
                dpDialog.findViewById(R.id.iv_type_1).setVisibility(
                        View.VISIBLE);
                dpDialog.findViewById(R.id.iv_type_2).setVisibility(View.GONE);
            }
            hidePhotoTime();
        } else {
            showPhotoTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    "yyyy:MM:dd HH:mm:ss");
            for (int i = 0; i < pics.size(); i++) {
                try {
                    // Reads the EXIF header of the file at that path. TAG_DATETIME uses the
                    // "yyyy:MM:dd HH:mm:ss" layout parsed below.
                    ExifInterface info = new ExifInterface(pics.get(i));
                    String ptime = info.getAttribute((ExifInterface.TAG_DATETIME));
                    // A missing tag makes parse throw on null, and an unreadable file throws
                    // IOException. Either way the catch blocks skip that picture.
                    Date date = simpleDateFormat.parse(ptime);
                    int tp = (int) (date.getTime() / 1000);
                    // Keeps the smallest positive time: pictures at 1000 and then 500 leave 500.
                    if (time_stamp > 0 && time_stamp > tp) {
                        time_stamp = tp;
                    } else if (time_stamp == 0) {
                        time_stamp = tp;
                    }
                } catch (IOException e) {

                } catch (ParseException e) {

                } catch (Exception e) {

                }
            }

            // time_stamp is still 0 only when no picture gave a time.
            if (time_stamp > 0) {
                showPhotoTime();
                SimpleDateFormat formatter = new SimpleDateFormat(
                        "MM 月 dd 日");
                long st = (long) time_stamp * 1000;
                Date curDate = new Date(st);
                TextView tv = (TextView) dpDialog
                        .findViewById(R.id.tv_photo_time);
                tv.setText(formatter.format(curDate));
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
                // The padded photo date replaces the today label when photo date is selected.
                if (smode.getTime_type() == 2) {
                    mTextView.setText(sdf.format(curDate));
                }
            } else {
                // Without any photo time, type 2 reverts fully to type 1, with the create time set
                // to now and today in the label.
                if (smode.getTime_type() == 2) {
                    smode.setTime_type(1);
                    smode.setCreate_time((int) TimeUtil.getShortTimeStamp());
                    mTextView.setText(nowmonth + "/" + nowday);
                    dpDialog.findViewById(R.id.iv_type_1).setVisibility(
                            View.VISIBLE);
                    dpDialog.findViewById(R.id.iv_type_2).setVisibility(View.GONE);
                }
                hidePhotoTime();
            }
        }
    }

    /* 隐藏图片时间 */
    void hidePhotoTime() {
        // Hides the photo-date row together with its divider line.
        dpDialog.findViewById(R.id.lt_type_2).setVisibility(View.GONE);
        dpDialog.findViewById(R.id.lt_line_2).setVisibility(View.GONE);
    }

    /* 显示图片时间 */
    void showPhotoTime() {
        dpDialog.findViewById(R.id.lt_type_2).setVisibility(View.VISIBLE);
        dpDialog.findViewById(R.id.lt_line_2).setVisibility(View.VISIBLE);
    }
}
