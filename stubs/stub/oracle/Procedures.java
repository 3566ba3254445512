package stub.oracle;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * 替身: Oracle 库中的短信、邮件发送存储过程, 由 bi.sql 以 CREATE ALIAS 注册。
 * 只把待发的消息写入发送表(sms_send_list, mail_send_list), 由网关另行发送。
 */
public class Procedures {

    /**
     * sp_sms_sender(msisdn, content, service_type, msisdn_type, send_user_id, send_group_srl)
     */
    public static void spSmsSender(Connection conn, String msisdn, String content, int serviceType, int msisdnType,
            String sendUserId, String sendGroupSrl) throws SQLException {
        insert(conn, "insert into sms_send_list (msisdn, content, service_type, msisdn_type, send_user_id, send_group_srl, "
                + "create_time) values (?, ?, ?, ?, ?, ?, sysdate)", msisdn, content, serviceType, msisdnType, sendUserId, sendGroupSrl);
    }

    /**
     * sp_mail(mail_to, content, password)
     */
    public static void spMail(Connection conn, String mailTo, String content, String password) throws SQLException {
        insert(conn, "insert into mail_send_list (mail_to, content, password, create_time) values (?, ?, ?, sysdate)",
                mailTo, content, password);
    }

    private static void insert(Connection conn, String sql, Object... values) throws SQLException {
        PreparedStatement ps = conn.prepareStatement(sql);
        try {
            for (int i = 0; i < values.length; i++)
                ps.setObject(i + 1, values[i]);
            ps.executeUpdate();
        } finally {
            ps.close();
        }
    }
}
