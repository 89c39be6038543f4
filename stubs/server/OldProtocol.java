// Stand-in for the app's server, older version's protocol: {cmd, params} posted to the path a *Util names.
// Each (path, cmd) maps to one generic operation on a Store table (list/get/add/update/save/delete,
// login, SMS code, register, reset/change password, copy), with the params as filters or fields, and
// a reply shape. Reply: {"cmd":..,"state":0,"msg":"..","body":<json>}.
//
// Args (comma list): FIELD=param (the param's value), FIELD?=param (skipped when 0 or empty),
// FIELD:=value (a constant), #... (a selector: which rows an update/delete/copy works on),
// ~... (the field holds any of the param's comma-separated values), +FIELD (update: add 1),
// * (update/add: every param as it is). Reply: "" = {}, "KEY[]" / "KEY{}"
// = the rows / the row under KEY, "{}" = the row itself, "A=F;B=G" = the row's fields F, G as A, B.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class OldProtocol {

    static final class Cmd {
        final String table, op, args, reply;
        final List<String[]> fills = new ArrayList<>();
        final List<Cmd> then = new ArrayList<>();
        String whenParam;
        final Map<String, Cmd> cases = new HashMap<>();

        Cmd(String table, String op, String args, String reply) {
            this.table = table;
            this.op = op;
            this.args = args;
            this.reply = reply;
        }

        /** Copies fields of the first row of table where remote = local (or = @param) into each row. */
        Cmd fill(String table, String match, String fields) {
            fills.add(new String[]{table, match, fields});
            return this;
        }

        Cmd then(String table, String op, String args) {
            then.add(new Cmd(table, op, args, ""));
            return this;
        }

        Cmd when(String value, Cmd cmd) {
            cases.put(value, cmd);
            return this;
        }
    }

    private static final Map<String, Cmd> CMDS = new HashMap<>();
    private static final Random RANDOM = new Random();

    private static Cmd c(String path, int cmd, String table, String op, String args, String reply) {
        Cmd c = new Cmd(table, op, args, reply);
        CMDS.put(path + " " + cmd, c);
        return c;
    }

    private static Cmd sw(String path, int cmd, String param) {
        Cmd c = c(path, cmd, null, "switch", "", "");
        c.whenParam = param;
        return c;
    }

    private static Cmd op(String table, String op, String args, String reply) {
        return new Cmd(table, op, args, reply);
    }

    static {
        // login/, reg/, reset/, chcode/, addUserDevice/
        c("/register", 10001, "sms", "sendCode", "mobile=phone", "");
        c("/register", 10002, "old_user", "register", "mobile=phone,password=password,code=chcode,userType=userType,source=source", "userId=userId");
        c("/register", 10003, "old_user", "login", "mobile=account,password=password,userType=userType", "userId=userId;chcode=chcode");
        c("/register", 10004, "old_user", "resetPassword", "mobile=account,code=chcode,password=newPassword", "");
        c("/register", 10005, "old_user", "changePassword", "#mobile=account,oldPassword=oldPassword,password=newPassword", "");
        c("/register", 10006, "old_device", "save", "#userId=userId,#userType=userType,deviceType=deviceType,deviceToken=deviceToken", "");
        // collect/ (news: the channels' news; collection: favourites, shared with the new version;
        // a story is a favourite when the asking doctor's collection holds it)
        c("/information", 20001, "news", "list", "INFOTYPE=type,PUBLISHID?=publishId,orderBy:=CREATETIME,desc:=true", "INFORMATIONLIST[]")
                .fill("collection", "INFOID=INFOID,USERID=@userId", "ISCOLLECTION");
        c("/information", 20002, "news", "get", "INFOID=infoId", "{}")
                .fill("collection", "INFOID=INFOID,USERID=@userId", "ISCOLLECTION");
        c("/information", 20003, "old_comment", "add", "userId=userId,userType=userType,infoId=infoId,objectiveId=objectiveId,objectiveType=objectiveType,commentContent=commentContent", "")
                .fill("old_user", "userId=userId", "userName,headPortrait")
                .then("news", "update", "#INFOID=infoId,+COMMENTCOUNT");
        c("/information", 20004, "news", "update", "#INFOID=infoId,+PRAISECOUNT,ISPRAISE:=1", "");
        sw("/information", 20005, "type")
                .when("1", op("news>collection", "copy", "#INFOID=infoId,USERID=userId,ISCOLLECTION:=1", "")
                        .then("news", "update", "#INFOID=infoId,+COLLECTCOUNT"))
                .when("2", op("collection", "delete", "USERID=userId,INFOID=infoId", ""));
        c("/information", 20006, "old_comment", "list", "infoId=infodId", "COMMENTLIST[]");
        c("/information", 20007, "collection", "list", "USERID=userId,orderBy:=CREATETIME,desc:=true", "INFOCOLLECTIONLIST[]");
        // measure/
        c("/measure", 30001, "old_measure_item", "list", "", "MEASURELIST[]");
        c("/measure", 30002, "old_measure", "add", "PATIENTID=patientId,VALUE1=value1,VALUE2=value2,MEATYPE=meaType,CREATETIME=timeStmp", "");
        c("/measure", 30003, "old_measure", "delete", "PATIENTID=patientId,MEATYPE?=type,MEASUREID=recordId", "");
        c("/measure", 30004, "old_measure", "list", "PATIENTID=patientId,MEATYPE?=meaType,orderBy:=CREATETIME,desc:=true", "MEASURELIST[]");
        // question/ (old_paper: questionnaires; old_question: their questions; old_paper_record: answered ones)
        c("/paper", 40001, "old_paper", "list", "~dieaseId?=diease", "LIST[]");
        c("/paper", 40002, "old_question", "list", "paperId=paperId", "list[]");
        c("/paper", 40003, "old_answer", "list", "recordId=recordId", "ANSWERLIST[]");
        c("/paper", 40004, "old_paper_record", "list", "userId=userId,paperId?=paperId,orderBy:=CREATETIME,desc:=true", "ANSWERLIST[]");
        c("/paper", 40005, "old_paper", "list", "dieaseId?=dieaseId", "LIST[]");
        c("/paper", 40006, "old_paper", "list", "~dieaseId?=dieaseId", "LIST[]");
        // usermana/ (old_user: the doctors, userType 1, and patients, userType 2)
        c("/user", 50001, "old_user", "list", "userType:=1,keyword=contion,keywordFields:=userName,jobTitle,introduce,deptName", "USERLIST[]");
        c("/user", 50002, "old_user", "list", "userType:=2,keyword=contion,keywordFields:=userName,mobile", "USERLIST[]");
        c("/user", 50003, "old_user", "list", "userType:=1,doctortype:=3,keyword=contion,keywordFields:=userName,jobTitle,introduce", "USERLIST[]");
        c("/user", 50004, "old_user", "get", "userId=doctorId", "USERINFO{}");
        c("/user", 50005, "old_user", "get", "userId=userId", "USERINFO{}");
        c("/user", 50006, "old_user", "get", "userId=userId", "USERINFO{}");
        c("/user", 50007, "old_user", "get", "userId=patientId", "USERINFO{}")
                .fill("old_friend", "userId=userId,ownerId=@userId", "remark,isfriend,f_groupid");
        c("/user", 50008, "old_user", "get", "userId=doctorId", "USERINFO{}");
        c("/user", 50009, "old_user", "get", "userId=userId", "USERINFO{}");
        c("/user", 500010, "old_user", "update", "#userId=userId,*", "");
        c("/user", 500011, "old_user", "update", "#userId=userId,*", "");
        c("/user", 500012, "old_user", "update", "#userId=userId,medicinelist=medicineList", "");
        // medicalre/ (disease: shared with the new version)
        c("/treatment", 60001, "old_record", "list", "userId=userId,orderBy:=CREATETIME,desc:=true", "list[]");
        c("/treatment", 60003, "disease", "list", "", "MPLIST[]");
        // follow/ and docotr/follow/ (old_follow: plans; old_follow_record: their answers; old_follow_answer: a patient's latest answers)
        c("/followup", 70001, "old_follow_record", "list", "userId=userId,careId?=careId,orderBy:=CREATETIME,desc:=true", "LIST[]");
        c("/followup", 70002, "old_follow", "add", "doctorId=userId,userid=patientId,paperid=paperId,enjoin=enjoin,starttime=startTime,timespace=timeSpace,frequency=frequency,dayList=dayList", "CAREID=careid")
                .fill("old_user", "userId=userid", "username=userName,sex,headportrait=headPortrait")
                .fill("old_paper", "paperId=paperid", "papername=paperName");
        c("/followup", 70003, "old_follow_advice", "add", "userId=userId,recordId=recordId,content=content", "ADVICEID=adviceId")
                .then("old_follow_record", "update", "#CR_ID=recordId,advice=content");
        c("/followup", 70004, "old_follow", "list", "doctorId=userId,orderBy:=CREATETIME,desc:=true", "LIST[]");
        c("/followup", 70005, "old_follow", "get", "careid=careId", "{}");
        c("/followup", 70006, "old_follow_answer", "list", "userId=userId", "ANSWERLIST[]");
        c("/followup", 70007, "old_answer_month", "list", "userId=userId", "ANSWERLIST[]");
        // docotr/dcadvice/ (old_advice: doctor's advice)
        c("/charge", 70001, "old_advice", "list", "patientId=userId,orderBy:=CREATETIME,desc:=true", "list[]");
        c("/charge", 70002, "old_advice", "delete", "patientId=patientId,recordId=recordId", "");
        c("/charge", 71001, "old_advice", "add", "patientId=patientId,doctorId=doctorId,chargeRemark=chargeRemark,stopTime=stopTime", "");
        // task/ (old_task: reminders; tipStatus 1 = not handled)
        c("/task", 80001, "old_task", "list", "toId=userId,tipStatus:=1,orderBy:=CREATETIME,desc:=true", "LIST[]");
        c("/task", 80002, "old_task", "update", "#tipid=tipId,tipStatus=tipStatus", "");
        // artifactmana/ (old_artifact: assistance requests between doctors)
        c("/artifact", 90001, "old_artifact", "add", "applyId=applyId,bApplyId=bApplyId,applyReason=applyReason,artifactObj=artifactObj,type=type,patientId=patientId,status:=0", "")
                .fill("old_user", "userId=applyId", "userId,userName,headPortrait,jobTitle,introduce");
        c("/artifact", 90002, "old_artifact", "list", "bApplyId=userId,status:=0", "USERLIST[]");
        c("/artifact", 90003, "old_artifact", "update", "#applyId=applyId,#bApplyId=bApplyId,status=status,type=type", "");
        c("/artifact", 90004, "old_artifact", "add", "applyId=applyId,bApplyId=bApplyId,type=type,status:=0", "")
                .fill("old_user", "userId=applyId", "userId,userName,headPortrait,jobTitle,introduce");
        c("/artifact", 90005, "old_artifact", "list", "applyId=userId,distinct:=bApplyId", "USERLIST[]")
                .fill("old_user", "userId=bApplyId", "userId,userName,headPortrait,jobTitle,introduce");
        // friendMana/ (old_friend_group: the doctor's contact groups; old_friend: contacts)
        c("/contacts", 100001, "old_friend_group", "list", "ownerId=userId", "GROUPLIST[]");
        c("/contacts", 100002, "old_friend", "list", "ownerId=userId,groupId?=groupId", "FRIENDLIST[]");
        c("/contacts", 100003, "old_friend_group", "add", "ownerId=userId,grouptype=groupType,groupName=groupName", "GROUPID=groupId");
        c("/contacts", 100004, "old_friend_group", "delete", "ownerId=userId,groupId=groupId", "");
        c("/contacts", 100005, "old_friend", "save", "#ownerId=userId,#userId=objectiveId,userType=objectiveType,groupId=groupId,isfriend:=1", "")
                .fill("old_user", "userId=userId", "userName,sex,headportRait=headPortrait");
        c("/contacts", 100006, "old_friend", "delete", "ownerId=userId,groupId=groupId,userId=friendId", "");
        c("/contacts", 100007, "old_friend", "update", "#userId=userId,#groupId=oldGroupId,groupId=newGroupId,f_groupid=newGroupId", "");
        c("/contacts", 1000012, "old_friend", "update", "#ownerId=USER_ID,#userId=TO_ID,remark=CONTENT", "");
        // group/ (old_group: chat groups with their members)
        c("/group", 110001, "old_group", "add", "userId=userId,friendIds=friendIds,groupName:=新建群组", "GROUPID=groupId");
        c("/group", 110002, "old_group", "update", "#groupId=groupId,groupName=groupName", "");
        c("/group", 110003, "old_group", "update", "#groupId=groupId,toIds=toIds", "");
        c("/group", 110004, "old_group", "update", "#groupId=groupId,dstIds=dstIds", "");
        c("/group", 110005, "old_group", "delete", "groupId=groupId", "");
        c("/group", 110006, "old_group", "get", "groupId=groupId", "GROUPINFO{}");
        c("/group", 110007, "old_group", "list", "", "GROUPLIST[]");
        // chatmsg/ (old_session: chat sessions; old_chat: their messages)
        c("/chat", 120001, "old_session", "list", "ownerId=userId", "SESSIONLIST[]");
        c("/chat", 120002, "old_session", "delete", "ownerId=userId,sessiontype=sessionType,userId=dstId", "");
        c("/chat", 120003, "old_chat", "list", "ownerId=userId,sessionType=sessionType,dstId=dstId,orderBy:=msgId,desc:=true", "CHATLIST[]");
        // marks a session read as MainActivity sends it for a patient: userId the patient, dstId the doctor
        c("/chat", 120004, "old_session", "update", "#ownerId=dstId,#sessiontype=sessionType,#userId=userId,offlinecount:=0", "");
        // docotr/treatment/ (old_plan: five-step plans)
        c("/diagnosis", 130002, "old_plan", "get", "userId=userId", "{}");
        c("/diagnosis", 130003, "old_plan", "save", "#userId=userId,doctorId=doctorId,remark=remark", "");
        // other/
        c("/other", 140001, "old_weather", "list", "cityId=cityId", "WEATHERLIST[]");
        // consultation/ (old_consult: consultations; type 1 = handled ones (finished 1), 2 = waiting ones)
        sw("/consultation", 150001, "type")
                .when("1", op("old_consult", "list", "doctorId=userId,finished:=1,orderBy:=CREATETIME,desc:=true", "CONSULTATIONLIST[]"))
                .when("2", op("old_consult", "list", "doctorId=userId,finished:=0,orderBy:=CREATETIME,desc:=true", "CONSULTATIONLIST[]"));
        c("/consultation", 150002, "old_consult", "get", "consultationid=consultationId", "{}");
        c("/consultation", 150003, "old_consult", "get", "consultationid=consultationId", "{}");
        c("/consultation", 150004, "old_consult", "get", "consultationid=consultationId", "{}");
        c("/consultation", 150005, "old_consult", "update", "#consultationid=consultationId,complaint=complaint,historydesc=historydesc,require=require,status:=2,finished:=1", "GROUPID=groupid");
    }

    /** The table a GET page reads: the older version's QR card (doctor/card with its dtype) is of a doctor of old_user. */
    static String pageTable(String table, String query) {
        return table.equals("doctor") && query != null && query.matches("(.*&)?dtype=.*") ? "old_user" : table;
    }

    static JsonObject handle(Store store, String path, JsonObject body) {
        int cmd = body.get("cmd").getAsInt();
        Cmd c = CMDS.get(path + " " + cmd);
        if (c == null) throw new DoctorServer.Failure("未知的命令 " + cmd);
        JsonObject params = body.has("params") && body.get("params").isJsonObject() ? body.getAsJsonObject("params") : new JsonObject();
        JsonObject reply = new JsonObject();
        reply.addProperty("cmd", cmd);
        reply.addProperty("state", 0);
        reply.addProperty("msg", "成功");
        reply.add("body", run(store, c, params));
        return reply;
    }

    private static JsonElement run(Store store, Cmd c, JsonObject params) {
        if (c.whenParam != null) {
            Cmd chosen = c.cases.get(Store.text(params, c.whenParam));
            if (chosen == null) throw new DoctorServer.Failure("不支持的类型");
            return run(store, chosen, params);
        }
        JsonObject filter = new JsonObject();
        JsonObject fields = new JsonObject();
        List<String> increments = new ArrayList<>();
        parse(c.args, params, filter, fields, increments);
        String table = c.table;
        JsonElement result;
        switch (c.op) {
            case "list": {
                JsonObject query = fields.deepCopy();
                for (String paging : new String[]{"page", "pageSize"}) {
                    if (Store.text(params, paging) != null) query.addProperty(paging, Store.text(params, paging));
                }
                JsonArray rows = store.list(table, query);
                for (JsonElement row : rows) fill(store, c, row.getAsJsonObject(), params);
                result = rows;
                break;
            }
            case "get": {
                JsonArray rows = store.list(table, fields);
                if (rows.size() == 0) throw new DoctorServer.Failure("不存在");
                fill(store, c, rows.get(0).getAsJsonObject(), params);
                result = rows.get(0);
                break;
            }
            case "add":
                fill(store, c, fields, params);
                result = store.add(table, fields);
                break;
            case "update":
            case "save": {
                JsonObject selector = store.filters(table, filter);
                List<JsonObject> rows = selector.size() == filter.size() ? store.find(table, selector) : new ArrayList<>();
                if (rows.isEmpty() || filter.size() == 0) {
                    if (c.op.equals("update")) throw new DoctorServer.Failure("不存在");
                    JsonObject doc = filter.deepCopy();
                    for (Map.Entry<String, JsonElement> e : fields.entrySet()) doc.add(e.getKey(), e.getValue());
                    fill(store, c, doc, params);
                    result = store.add(table, doc);
                    break;
                }
                for (String name : increments) {
                    String field = store.fieldOf(table, name);
                    JsonElement now = field == null ? null : rows.get(0).get(field);
                    fields.addProperty(field == null ? name : field, (now == null || now.isJsonNull() ? 0 : now.getAsLong()) + 1);
                }
                fill(store, c, fields, params);
                result = store.update(table, selector, fields);
                break;
            }
            case "delete": {
                JsonObject f = store.filters(table, fields);
                if (f.size() == 0) throw new DoctorServer.Failure("缺少删除条件");
                result = new JsonPrimitive(store.delete(table, f));
                break;
            }
            case "copy": {
                String[] tables = table.split(">");
                List<JsonObject> source = store.find(tables[0], store.filters(tables[0], filter));
                if (source.isEmpty()) throw new DoctorServer.Failure("不存在");
                JsonObject doc = source.get(0).deepCopy();
                doc.remove("CREATETIME");
                for (Map.Entry<String, JsonElement> e : fields.entrySet()) doc.add(e.getKey(), e.getValue());
                JsonObject same = new JsonObject();
                for (Map.Entry<String, JsonElement> e : filter.entrySet()) same.add(e.getKey(), e.getValue());
                for (Map.Entry<String, JsonElement> e : fields.entrySet()) same.add(e.getKey(), e.getValue());
                JsonObject existing = store.filters(tables[1], same);
                List<JsonObject> found = existing.size() == same.size() ? store.find(tables[1], existing) : new ArrayList<>();
                result = found.isEmpty() ? store.add(tables[1], doc) : found.get(0);
                break;
            }
            case "login": {
                String password = Store.text(fields, "password");
                fields.remove("password");
                JsonObject f = store.filters(table, fields);
                String field = store.fieldOf(table, "password");
                result = null;
                for (JsonObject row : store.find(table, f)) {
                    if (field != null && password != null && !f.entrySet().isEmpty() && password.equals(row.get(field).getAsString())) {
                        JsonObject user = row.deepCopy();
                        user.remove(field);
                        result = user;
                        break;
                    }
                }
                if (result == null) throw new DoctorServer.Failure("账号或密码错误");
                break;
            }
            case "sendCode": {
                String mobile = Store.text(fields, "mobile");
                if (mobile == null || mobile.isEmpty()) throw new DoctorServer.Failure("请输入手机号");
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                JsonObject row = new JsonObject();
                row.addProperty("MOBILE", mobile);
                store.delete("sms", row);
                row.addProperty("CODE", code);
                store.add("sms", row);
                System.out.println("SMS stand-in: code " + code + " for " + mobile);
                result = new JsonObject();
                break;
            }
            case "register": {
                checkCode(store, fields);
                fields.remove("code");
                JsonObject mobile = new JsonObject();
                mobile.add("mobile", fields.get("mobile"));
                if (!store.find(table, store.filters(table, mobile)).isEmpty()) throw new DoctorServer.Failure("此用户已经存在");
                result = store.add(table, fields);
                break;
            }
            case "resetPassword": {
                checkCode(store, fields);
                JsonObject mobile = new JsonObject();
                mobile.add("mobile", fields.get("mobile"));
                JsonObject change = new JsonObject();
                change.add("password", fields.get("password"));
                if (store.update(table, store.filters(table, mobile), change) == null) throw new DoctorServer.Failure("该手机号未注册");
                result = new JsonObject();
                break;
            }
            case "changePassword": {
                List<JsonObject> rows = store.find(table, store.filters(table, filter));
                String field = store.fieldOf(table, "password");
                if (rows.isEmpty() || field == null) throw new DoctorServer.Failure("不存在");
                if (!rows.get(0).get(field).getAsString().equals(Store.text(fields, "oldPassword"))) throw new DoctorServer.Failure("原密码错误");
                JsonObject change = new JsonObject();
                change.add(field, fields.get("password"));
                result = store.update(table, store.filters(table, filter), change);
                break;
            }
            default:
                throw new DoctorServer.Failure("未知的操作 " + c.op);
        }
        for (Cmd next : c.then) run(store, next, params);
        return shape(store, c.reply, result);
    }

    /** Splits the args into the selector (#), the fields/filters and the increments (+). */
    private static void parse(String args, JsonObject params, JsonObject filter, JsonObject fields, List<String> increments) {
        if (args.isEmpty()) return;
        List<String> tokens = new ArrayList<>();
        for (String token : args.split(",")) {
            // A constant may itself hold commas (keywordFields): they join the previous constant.
            if (!tokens.isEmpty() && !token.contains("=") && !token.startsWith("+") && !token.equals("*")
                    && tokens.get(tokens.size() - 1).contains(":=")) {
                tokens.set(tokens.size() - 1, tokens.get(tokens.size() - 1) + "," + token);
            } else {
                tokens.add(token.trim());
            }
        }
        for (String token : tokens) {
            JsonObject target = fields;
            if (token.startsWith("#")) {
                target = filter;
                token = token.substring(1);
            }
            boolean anyOf = token.startsWith("~");
            if (anyOf) token = token.substring(1);
            if (token.equals("*")) {
                for (Map.Entry<String, JsonElement> e : params.entrySet()) {
                    if (!e.getValue().isJsonNull()) fields.add(e.getKey(), e.getValue());
                }
            } else if (token.startsWith("+")) {
                increments.add(token.substring(1));
            } else if (token.contains(":=")) {
                String name = token.substring(0, token.indexOf(":="));
                String value = token.substring(token.indexOf(":=") + 2);
                target.add(name, value.matches("-?\\d+") ? new JsonPrimitive(Long.parseLong(value)) : new JsonPrimitive(value));
            } else {
                boolean optional = token.contains("?=");
                String name = token.substring(0, token.indexOf(optional ? "?=" : "="));
                JsonElement value = param(params, token.substring(token.indexOf("=") + 1));
                if (value == null || value.isJsonNull()) continue;
                if (optional && value.isJsonPrimitive() && (value.getAsString().isEmpty() || value.getAsString().equals("0"))) continue;
                if (anyOf) {
                    JsonArray values = new JsonArray();
                    for (String one : value.getAsString().split(",")) values.add(one.trim());
                    value = values;
                }
                target.add(name, value);
            }
        }
        // The selector's fields are filters too (for list/get/delete), unless set anew.
        for (Map.Entry<String, JsonElement> e : filter.entrySet()) {
            if (!fields.has(e.getKey())) fields.add(e.getKey(), e.getValue());
        }
    }

    private static JsonElement param(JsonObject params, String name) {
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            if (e.getKey().equals(name)) return e.getValue();
        }
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            if (Store.norm(e.getKey()).equals(Store.norm(name))) return e.getValue();
        }
        return null;
    }

    private static JsonElement field(JsonObject row, String name) {
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            if (Store.norm(e.getKey()).equals(Store.norm(name))) return e.getValue();
        }
        return null;
    }

    private static void fill(Store store, Cmd c, JsonObject row, JsonObject params) {
        for (String[] f : c.fills) {
            JsonObject match = new JsonObject();
            boolean complete = true;
            for (String pair : f[1].split(",")) {
                String remote = pair.substring(0, pair.indexOf('='));
                String local = pair.substring(pair.indexOf('=') + 1);
                JsonElement value = local.startsWith("@") ? param(params, local.substring(1)) : field(row, local);
                if (value == null || value.isJsonNull()) complete = false;
                else match.add(remote, value);
            }
            JsonObject filter = store.filters(f[0], match);
            if (!complete || filter.size() != match.size()) continue;
            List<JsonObject> found = store.find(f[0], filter);
            if (found.isEmpty()) continue;
            for (String name : f[2].split(",")) {
                String as = name.contains("=") ? name.substring(0, name.indexOf('=')) : name;
                String from = name.contains("=") ? name.substring(name.indexOf('=') + 1) : name;
                JsonElement value = field(found.get(0), from);
                if (value == null) continue;
                String key = as;
                for (Map.Entry<String, JsonElement> e : row.entrySet()) {
                    if (Store.norm(e.getKey()).equals(Store.norm(as))) key = e.getKey();
                }
                row.add(key, value);
            }
        }
    }

    private static void checkCode(Store store, JsonObject fields) {
        JsonObject sms = new JsonObject();
        sms.addProperty("MOBILE", Store.text(fields, "mobile"));
        sms.addProperty("CODE", Store.text(fields, "code"));
        if (Store.text(fields, "code") == null || store.find("sms", sms).isEmpty()) throw new DoctorServer.Failure("验证码错误");
    }

    private static JsonElement shape(Store store, String reply, JsonElement result) {
        JsonObject body = new JsonObject();
        if (reply.isEmpty()) return body;
        if (reply.equals("{}")) return result;
        if (reply.endsWith("[]") || reply.endsWith("{}")) {
            body.add(reply.substring(0, reply.length() - 2), result);
            return body;
        }
        for (String pair : reply.split(";")) {
            String as = pair.substring(0, pair.indexOf('='));
            JsonElement value = result != null && result.isJsonObject() ? field(result.getAsJsonObject(), pair.substring(pair.indexOf('=') + 1)) : null;
            if (value != null) body.add(as, value);
        }
        return body;
    }
}
