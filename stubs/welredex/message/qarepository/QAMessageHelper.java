package welredex.message.qarepository;

import welredex.message.MessageBean;
import welredex.message.qa.QAMessage;
import welredex.message.qa.QAMessageException;

import java.util.Map;

/**
 * Stand-in for the messaging server's conversion of stored message records into messages.
 */
public class QAMessageHelper {

    private QAMessageHelper() {
    }

    /**
     * Builds a message holding the record's properties; with withSystemProperties the record's
     * own fields are added as the ias_ properties too.
     */
    public static QAMessage toMessage(MessageBean bean, boolean withSystemProperties)
        throws QAMessageException
    {
        if (bean == null) {
            throw new QAMessageException("No message record", null);
        }
        QAMessage msg = new QAMessage();
        if (withSystemProperties) {
            msg.setObjectProperty("ias_MessageID", bean.getMsgId());
            msg.setObjectProperty("ias_Originator", bean.getOriginator());
            msg.setObjectProperty("ias_Address", bean.getAddress());
            msg.setObjectProperty("ias_Priority", Integer.valueOf(bean.getPriority()));
            msg.setObjectProperty("ias_Status", Integer.valueOf(bean.getStatus()));
            msg.setObjectProperty("ias_ContentSize", Integer.valueOf(bean.getContentSize()));
        }
        for (Map.Entry<String, Object> e : bean.getProperties().entrySet()) {
            if (withSystemProperties || !e.getKey().startsWith("ias_")) {
                msg.setObjectProperty(e.getKey(), e.getValue());
            }
        }
        return msg;
    }
}
