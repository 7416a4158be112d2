/*
 * Holds the state of a post being composed (title, text, picture paths, audio, mentioned user ids,
 * date choice and privacy) and mirrors most fields into the string map `data`. For a new post,
 * each setter writes `data` as Gson JSON into SharedPreferences under `key`, so the post survives
 * as a draft. The first constructor loads that draft or seeds defaults, and initDraft then copies
 * it into the fields and the activity's widgets. The second constructor parses an existing post
 * for editing, and init pushes those fields into the activity; in edit mode nothing is saved
 * locally. getPostData checks the parts required by task_type and stamps create_time before
 * returning `data` for submission.
 */
package com.bridelin.parent.activity.commActivity.spublish;

import android.text.Html;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.utils.ListUtil;
import com.bridelin.parent.utils.SPUtils;
import com.bridelin.parent.utils.TimeUtil;
import com.bridelin.parent.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpublishMode {
    String title="";
    String content="";
    String task_id="0";
    int task_type=0;
    ArrayList<String> pics=new ArrayList<>();
    String audio="";
    ArrayList<String> atids=new ArrayList<>();
    int create_time=0;
    int is_private=0;
    int audio_count=0;
    /**
     * Decides how getPostData derives create_time: TODAY uses the current time, PHOTO_TIME sends
     * create_time unchanged, and MY_TIME treats create_time as a chosen day and adds the current
     * time of day to it.
     */
    int time_type=TODAY;
    /**
     * Values are strings, except create_time under PHOTO_TIME, which is stored as an Integer. List
     * fields are stored through ListUtil.listToString and read back by initDraft by splitting on
     * commas.
     */
    HashMap<String,Object> data=new HashMap<>();
    SpublishActivity mActivity;
    boolean is_edit=false;
    final static int TODAY=1;
    final static  int PHOTO_TIME=2;
    final static  int MY_TIME=3;
    List<Map<String, Object>> weibo_at;

    /**
     * SharedPreferences key for the draft. It starts as "<userId>_publish" and initTask replaces
     * it with a per-task key. The edit constructor never sets it.
     */
    private String key;
    public SpublishMode(SpublishActivity activity){
        mActivity=activity;
        key=SPUtils.getUserId(mActivity)+"_publish";
        String localdata=(String)SPUtils.get(mActivity,key,"");
        // With no saved draft, seed every key that initDraft reads so that its lookups find
        // values.
        if(localdata==null||localdata.equals("")){
            data.put("title",title);
            data.put("content",content);
            data.put("done_task",task_id);
            data.put("task_type",task_type+"");
            data.put("pics", ListUtil.listToString(pics));
            data.put("audio",audio);
            data.put("audio_second",audio_count+"");
            data.put("at",ListUtil.listToString(atids));
            data.put("create_time",create_time+"");
            data.put("is_private",is_private+"");
        }else {
            // A saved draft replaces `data` wholesale. The fields keep their defaults until
            // initDraft copies them out.
            data= (HashMap<String, Object>) JsonToMapList.getMap(localdata);
        }
    }
    /**
     * Edit mode. weibo_data carries JSON strings under "weibo" and "weibo_at", and optionally
     * under "done_task". When "done_task" is present, its title replaces the post's title.
     */
    public SpublishMode(SpublishActivity activity, HashMap<String,Object> weibo_data){
        is_edit=true;
        mActivity=activity;
        HashMap<String,Object> weibo=(HashMap<String,Object>) JsonToMapList.getMap(weibo_data.get("weibo").toString());
        weibo_at=JsonToMapList.getList(weibo_data.get("weibo_at").toString());

        title=weibo.get("title").toString();
        content=weibo.get("content").toString();
        data.put("content",content);
        if(weibo_data.containsKey("done_task")){
            HashMap<String,Object> done_task=(HashMap<String,Object>) JsonToMapList.getMap(weibo_data.get("done_task").toString());
            task_id=done_task.get("done_task").toString();
            task_type=Integer.parseInt(done_task.get("task_type").toString());
            title=done_task.get("title").toString();

        }

        create_time=Integer.parseInt(weibo.get("create_time").toString());
        Date date = new Date(create_time*1000L);
        // Subtracts the local hour and minute so create_time keeps only the seconds past local
        // midnight. Example: a post made at 14:33:20 loses 14*3600+33*60 = 52380 and then reads
        // 00:00:20 that day. MY_TIME later adds the time of day back.
        create_time=create_time-Integer.parseInt(new SimpleDateFormat("H").format(date))*3600-Integer.parseInt(new SimpleDateFormat("m").format(date))*60;
        time_type=MY_TIME;

        if(weibo.containsKey("pics")){
            List<Map<String, Object>> photos=JsonToMapList.getList(weibo.get("pics").toString());
            for(int i=0;i<photos.size();i++){
                pics.add(photos.get(i).get("src").toString());
            }
        }


        Object audio=weibo.get("audio");
        if(audio!=null){
            this.audio=audio.toString();
            if(!this.audio.equals("")){
                String  audio_second="";
                if(weibo.containsKey("audio_second")){
                    audio_second=weibo.get("audio_second").toString();
                }


                // If audio exists but audio_second is missing or empty, the length defaults to 2.
                audio_count=audio_second.equals("")?2:Integer.parseInt(audio_second);


            }


        }

        // A see_ids array containing "0" means public (0); any other list means private (1). When
        // see_ids is absent, is_private stays 0.
        Object see_ids=weibo.get("see_ids");
        if(see_ids!=null){
            ArrayList<String> seeids=new ArrayList<>(Arrays.asList(JsonToMapList.getArr(see_ids.toString())));
            if(seeids.contains("0")){
                is_private=0;
            }else {
                is_private=1;
            }

        }


    }
    /**
     * Fills the activity from the edit-mode fields. It reads weibo_at, which only the edit
     * constructor sets.
     */
    public void init(){
        mActivity.et_title.setText(title);
        mActivity.tv_date.setText(TimeUtil.getDateByTimestamp(create_time,new SimpleDateFormat("MM/dd")));
        mActivity.mNightPhoto.setPhotoList(pics);
        mActivity.setPrivate(is_private);
        if(!task_id.equals("0")){
            mActivity.setEditTask(title,task_type+"");
        }
        if(weibo_at.size()>0){//存在@的一些人名 用<font color="#4a90e2"></>
            // Matches one or more '@' followed by the shortest run up to the first space or
            // newline, and the match includes that delimiter. Example: "hi @Ann x" yields "@Ann ".
            String regex = "@+(.*?)[ \\n]";
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(content);
            ArrayList<String> toreplace=new ArrayList<>();
            while (m.find()) {
                String o=content.substring(m.start(), m.end());
                toreplace.add(o);
            }
            // The whole text is HTML-escaped first, and each mention is escaped the same way so
            // that replace can find it in the escaped text. Newlines become <br> because
            // Html.fromHtml treats raw newlines as plain whitespace.
            String newres=TextUtils.htmlEncode(content);
            for(int i=0;i<toreplace.size();i++){
                String o=TextUtils.htmlEncode(toreplace.get(i));
                newres=newres.replace(o,"<font color=\"#4a90e2\">"+o+"</font>");
            }
            mActivity.et_content.setText(Html.fromHtml(newres.replace("\n","<br>")));

            // Each mention becomes an RObject whose id is touser and whose text is the object rule
            // plus full_name. Its id is also recorded in atids.
            for(int i=0;i<weibo_at.size();i++){
                atids.add(weibo_at.get(i).get("touser").toString());
                RObject rObject=new RObject();
                rObject.setObjectText(rObject.getObjectRule()+weibo_at.get(i).get("full_name").toString());
                rObject.setId(weibo_at.get(i).get("touser").toString());
                mActivity.et_content.addObject(rObject);
            }

        }


        if(!audio.equals("")){

            mActivity.setAudio(audio_count,audio);
        }


    }

    /**
     * Switches the draft to a per-task key ("<userId>_publish_<task_id>") and saves the current
     * data there at once. Every later setter writes to that key.
     */
    public void initTask(String task_id,int task_type,String task_title){
        this.key=SPUtils.getUserId(mActivity)+"_publish_"+task_id;
        saveLocal();
        mActivity.setTask(task_id,task_title,task_type+"");
    }
    /**
     * Restores fields from `data`, substituting defaults for missing keys. The numeric fields go
     * through Integer.parseInt, so a non-numeric value throws. An empty pics or at string means
     * none.
     */
    public void initDraft(){

        title=data.get("title")!=null?data.get("title").toString():"";
        content=data.containsKey("content")?data.get("content").toString():"";
        task_id=data.containsKey("done_task")?data.get("done_task").toString():"0";
        task_type=data.containsKey("task_type")?Integer.parseInt(data.get("task_type").toString()):0;
        if(!task_id.equals("0")){
            mActivity.setTask(task_id,title,task_type+"");
        }
        if(!data.get("pics").equals("")){
            String[] ps=data.get("pics").toString().split(",");
            for(int i=0;i<ps.length;i++){
                pics.add(ps[i]);
            }

            mActivity.mNightPhoto.setPhotoList(pics);
        }
        audio=data.containsKey("audio")?data.get("audio").toString():"";
        audio_count=data.containsKey("audio_second")?Integer.parseInt(data.get("audio_second").toString()):0;
        if(!audio.equals("")){
            mActivity.setAudio(audio_count,audio);
        }
        if(data.containsKey("at"))
        if(!data.get("at").equals("")){
            String[] ats=data.get("at").toString().split(",");
            for(int i=0;i<ats.length;i++){
                atids.add(ats[i]);
            }
        }
        create_time=data.containsKey("create_time")?Integer.parseInt(data.get("create_time").toString()):0;
        is_private=data.containsKey("is_private")?Integer.parseInt(data.get("is_private").toString()):0;
        mActivity.setPrivate(is_private);
        mActivity.et_title.setText(title);
        // The date label is shown only for PHOTO_TIME or MY_TIME. time_type is not stored in
        // `data`, so it is TODAY here unless setTime_type ran first.
        if(time_type>1){
            mActivity.tv_date.setText(TimeUtil.getDateByTimestamp(create_time,new SimpleDateFormat("MM/dd")));
        }
    }
    /*
      * 提交时 数据验证
      * */
    public HashMap<String,Object> getPostData(){
        // Required parts by task_type: 0 needs any one of text, picture or audio; 1 needs text; 2
        // a picture; 3 text and a picture; 4 audio; 5 text and audio; 6 a picture and audio; 7 all
        // three. Any other value skips the checks. A failed check shows a toast and returns null.
        switch (task_type){
            case 0:
                if(content.equals("")&&pics.size()==0&&audio.equals("")){
                    ToastUtils.showShortToast(mActivity,"文字、图片、语音至少要填一项");
                    return null;
                }
                break;
            case 1:
                if(content.equals("")){
                    ToastUtils.showShortToast(mActivity,"老师设置了文字为必填项");
                    return null;
                }
                break;
            case 2:
                if(pics.size()==0){
                    ToastUtils.showShortToast(mActivity,"老师设置了图片为必填项");
                    return null;
                }
                break;
            case 3:
                if(content.equals("")||pics.size()==0){
                    ToastUtils.showShortToast(mActivity,"老师设置了文字、图片为必填项");
                    return null;
                }
                break;
            case 4:
                if(audio.equals("")){
                    ToastUtils.showShortToast(mActivity,"老师设置了语音为必填项");
                    return null;
                }
                break;
            case 5:
                if(content.equals("")||audio.equals("")){
                    ToastUtils.showShortToast(mActivity,"老师设置了文字、语音为必填项");
                    return null;
                }
                break;
            case 6:
                if(pics.size()==0||audio.equals("")){
                    ToastUtils.showShortToast(mActivity,"老师设置了图片、语音为必填项");
                    return null;
                }
                break;
            case 7:
                if(content.equals("")||pics.size()==0||audio.equals("")){
                    ToastUtils.showShortToast(mActivity,"老师设置了文字、图片、语音为必填项");
                    return null;
                }
                break;


        }
        if(time_type==TODAY){
            data.put("create_time",""+TimeUtil.getShortTimeStamp());
        }else if(time_type==PHOTO_TIME){
            data.put("create_time",create_time);
        }else {
            // Adds the current hour, minute and second to the chosen day, then caps the result at
            // the present so it never lies ahead. Example: day D at 09:15:30 gives D+33330.
            Calendar c=Calendar.getInstance();
            int hour=c.get(Calendar.HOUR_OF_DAY);
            int minute=c.get(Calendar.MINUTE);
            int second=c.get(Calendar.SECOND);
            int st=hour*3600+minute*60+second+create_time;
            if(st>TimeUtil.getShortTimeStamp()){
                st=(int)TimeUtil.getShortTimeStamp();
            }

            data.put("create_time",st+"");
        }

        return data;
    }
    public void setJson(String json){

    }
    public String toJson(){
        return null;
    }

    /**
     * Writes the whole map as JSON under the current key. It is skipped while editing an existing
     * post.
     */
    public void saveLocal(){

            if(!is_edit){
                SPUtils.put(mActivity, key, new Gson().toJson(data));
            }
    }
    public void clearLocal(){

    }
    public HashMap<String,Object> getParams(){

        return null;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Each setter updates the field, mirrors it into `data` (numbers as strings) and saves, then
     * returns this for chaining.
     */
    public SpublishMode setTitle(String title) {
        this.title = title;
        data.put("title",title);
        saveLocal();
        return this;
    }

    public String getContent() {
        return content;
    }

    public SpublishMode setContent(String content) {
        this.content = content;
        data.put("content",content);
        saveLocal();
        return this;
    }

    public String getTask_id() {
        return task_id;
    }

    public SpublishMode setTask_id(String task_id) {
        this.task_id = task_id;
        data.put("done_task",task_id);
        saveLocal();
        return this;
    }

    public int getTask_type() {
        return task_type;
    }

    public SpublishMode setTask_type(int task_type) {
        this.task_type = task_type;
        data.put("task_type",task_type+"");
        saveLocal();
        return this;
    }

    public ArrayList<String> getPics() {
        return pics;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up in pics, but `data`
     * changes only on the next setPics.
     */
    public SpublishMode setPics(ArrayList<String> pics) {
        this.pics = pics;
        data.put("pics",ListUtil.listToString(pics));
        saveLocal();
        return this;
    }

    public String getAudio() {
        return audio;
    }

    public SpublishMode setAudio(String audio) {
        this.audio = audio;
        data.put("audio",audio);
        saveLocal();
        return this;
    }

    public ArrayList<String> getAtids() {
        return atids;
    }

    public SpublishMode setAtids(ArrayList<String> atids) {
        this.atids = atids;
        data.put("at",ListUtil.listToString(atids));
        saveLocal();
        return this;
    }
    /**
     * Appends ids without removing duplicates, then rewrites the stored string.
     */
    public void addAtids(ArrayList<String> atids){
        for(int i=0;i<atids.size();i++){
            this.atids.add(atids.get(i));
        }
        data.put("at", ListUtil.listToString(this.atids));
        saveLocal();
    }

    public int getCreate_time() {
        return create_time;
    }

    /**
     * Changes only the field; create_time reaches `data` only in getPostData.
     */
    public SpublishMode setCreate_time(int create_time) {
        this.create_time = create_time;
        saveLocal();
        return this;
    }

    public int getIs_parivate() {
        return is_private;
    }

    public SpublishMode setIs_parivate(int is_parivate) {
        this.is_private = is_parivate;
        data.put("is_private",is_parivate+"");
        saveLocal();
        return this;
    }

    public SpublishMode setAudio_count(int audio_count) {
        this.audio_count = audio_count;
        data.put("audio_second",audio_count+"");
        saveLocal();
        return this;
    }

    public int getAudio_count() {
        return audio_count;
    }

    public SpublishMode setTime_type(int type){
        time_type=type;
        saveLocal();
        return this;
    }
    public int getTime_type(){
        return time_type;
    }

    /**
     * Rebuilds the base "<userId>_publish" key instead of using the `key` field, so it removes
     * only the draft stored under that key.
     */
    public void clearDraft() {
        String key=SPUtils.getUserId(mActivity)+"_publish";
        SPUtils.remove(mActivity,key);
    }

}
