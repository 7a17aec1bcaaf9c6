// Part of the back-end stand-in (stubs/stubs/server): the company's pushes, sent through Umeng's push
// service, and that service's side of a device's push connection. /standin/push: the back-end pushes a
// message about an order to its driver's device (the device token the app sent with driverAuthenticate);
// /standin/push/pull: the push stand-in (stubs/com/umeng/message/PushAgent) collects the messages for its
// device token, waiting until one comes (a push connection held open).
package stubs.server;

import static stubs.server.Db.o;
import static stubs.server.Db.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class PushOps {
    static void register(StandInServer s) {
        Db db = s.db;
        s.on("/standin/push", "", false, c -> { // orderNo: an order, intercity shift, bus shift or charter; phone: its driver unless given
            String no = c.need("orderNo"), biz, date;
            JsonObject x;
            if ((x = db.find("orders", "orderNo", no)) != null) {
                biz = str(x, "bizNo");
                date = str(x, "depTime");
            } else if ((x = db.find("shifts", "dispatchBillNo", no)) != null) {
                biz = "CAR_INTERCITY";
                date = str(x, "departureDate");
            } else if ((x = db.find("busShifts", "shiftNo", no)) != null) {
                biz = "CAR_BUS";
                date = str(x, "departureDate");
            } else if ((x = db.find("charterOrders", "orderDisNo", no)) != null) {
                biz = "charter".equals(str(x, "kind")) ? "CAR_CHARTER" : "CAR_HIRE";
                date = str(x, "departureDate");
            } else {
                throw c.fail("FAIL", "订单不存在");
            }
            JsonObject driver = c.s("phone").isEmpty() ? db.driver(str(x, "driverNo")) : db.find("drivers", "telephone", c.s("phone"));
            if (driver == null) throw c.fail("FAIL", "无此司机（未派给司机的订单请给出 phone）");
            String token = str(driver, "deviceToken");
            if (token.isEmpty()) throw c.fail("FAIL", "司机的设备未登记推送");
            JsonObject pushed = o("biz", biz, "dispatchBillNo", no, "orderDisNo", no, "bookDate", date.length() < 10 ? date : date.substring(0, 10));
            String title = "您有一笔" + str(db.root.getAsJsonObject("businesses"), biz) + "订单";
            JsonObject message = o("msg_id", db.next("U"), "display_type", "notification",
                "body", o("ticker", title, "title", title, "text", pushed.toString(), "after_open", "go_custom"));
            synchronized (db) {
                db.add("pushes", o("deviceToken", token, "driverNo", str(driver, "driverNo"), "message", message, "delivered", "0"));
                db.notifyAll();
            }
            return new StandInServer.Raw(message);
        });
        s.on("/standin/push/pull", "", false, c -> { // deviceToken: the messages not yet delivered to it, once there are any
            String token = c.need("deviceToken");
            JsonArray messages = new JsonArray();
            synchronized (db) {
                while (messages.isEmpty() && s.db == db) { // a reset ends the connection
                    for (JsonObject p : db.where("pushes", p -> token.equals(str(p, "deviceToken")) && "0".equals(str(p, "delivered")))) {
                        p.addProperty("delivered", "1");
                        messages.add(p.get("message"));
                    }
                    if (messages.isEmpty()) db.wait(1000);
                }
            }
            return new StandInServer.Raw(o("messages", messages));
        });
    }
}
