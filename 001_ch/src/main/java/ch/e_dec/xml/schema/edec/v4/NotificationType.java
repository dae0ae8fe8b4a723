/*
 * Wraps one required notification code. The code is kept as text, so leading zeros and letters
 * survive unchanged. GoodsItemType keeps a list of these.
 */
package ch.e_dec.xml.schema.edec.v4;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NotificationType", propOrder = {
    "notificationCode"
})
public class NotificationType {

    @XmlElement(required = true)
    protected String notificationCode;

    public String getNotificationCode() {
        return notificationCode;
    }

    public void setNotificationCode(String value) {
        this.notificationCode = value;
    }

}
