/*
 * SOAP handler that writes every message and fault passing through a port to the logging service
 * via logSilent, as UTF-8 text.
 */
package ch.bellevo.edec.service.ezv;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.logging.ILoggingService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.util.Set;

import jakarta.xml.soap.SOAPMessage;
import jakarta.xml.ws.handler.MessageContext;
import jakarta.xml.ws.handler.soap.SOAPHandler;
import jakarta.xml.ws.handler.soap.SOAPMessageContext;

public class LoggingHandler implements SOAPHandler<SOAPMessageContext>
{
    /**
     * Any exception while logging is swallowed and true is returned, so a logging failure never
     * stops the handler chain or the web service call.
     */
    @Override
    public boolean handleMessage(SOAPMessageContext context)
    {
        try
        {
            logMessage(context);
        }
        catch (Exception e)
        {
        }
        return true;
    }

    @Override
    public boolean handleFault(SOAPMessageContext context)
    {
        try
        {
            logMessage(context);
        }
        catch (Exception e)
        {
        }
        return true;
    }

    private void logMessage(SOAPMessageContext context)
    {
        SOAPMessage msg = context.getMessage();
        String messateStr = getMessage(msg);
        Services.get(ILoggingService.class).logSilent(messateStr);
    }

    /**
     * Serializes the message into a byte buffer, then reads it back as UTF-8 one char at a time.
     * On failure the log gets a short error text instead of the message.
     */
    private String getMessage(SOAPMessage msg)
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try
        {
            msg.writeTo(baos);
            InputStreamReader reader =
                    new InputStreamReader(new ByteArrayInputStream(baos.toByteArray()), "utf-8");
            StringWriter writer = new StringWriter();
            int ch;
            while ((ch = reader.read()) != -1)
            {
                writer.append((char) ch);
            }
            return writer.toString();
        }
        catch (Exception e)
        {
            return "Unable to serialize soap-message: " + e.getMessage();
        }
    }

    @Override
    public void close(MessageContext context)
    {
    }

    @Override
    public Set getHeaders()
    {
        return null;
    }
}
