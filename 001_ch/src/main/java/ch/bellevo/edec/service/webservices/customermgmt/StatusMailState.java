/*
 * Exposes the XML and PDF payloads of a poll status DTO, either as nullable arrays or through byte
 * variants that substitute an empty array for null.
 */
package ch.bellevo.edec.service.webservices.customermgmt;

import javax.annotation.Nullable;

import org.openapitools.client.model.PollStatusDto;

public final class StatusMailState {

    private final PollStatusDto pollStatusDto;

    StatusMailState(PollStatusDto pollStatusDto) {
        this.pollStatusDto = pollStatusDto;
    }

    @Nullable
    public byte[] getXmlMessage() {
        return pollStatusDto.getXmlMessage();
    }

    @Nullable
    public byte[] getPdfMessage() {
        return pollStatusDto.getPdfMessage();
    }

    /**
     * Returns a new empty array when the DTO holds no XML, so callers can write or measure the
     * payload without a null check.
     */
    public byte[] getXmlMessageBytes() {
        return getXmlMessage() == null ? new byte[0] : getXmlMessage();
    }

    public byte[] getPdfMessageBytes() {
        return getPdfMessage() == null ? new byte[0] : getPdfMessage();
    }
}
