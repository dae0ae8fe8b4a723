/*
 * Holds one loaded sending together with its source file, its logging context and an optional load
 * exception. Equality and the hash use only the file, so list lookups find a row by the file it
 * came from.
 */
package ch.bellevo.edec.ui.pm.imp;

import ch.bellevo.edec.model.infra.LoggingContext;
import ch.bellevo.edec.model.sending.Sending;

import java.io.File;

public class SendingInfo {
	
	private File fileSystemLocation;
	private Sending sending;
	private final LoggingContext info;
	/**
	 * A null exception marks a sending that loaded without error; hasError tests exactly this.
	 */
	private final Exception exception;

	public SendingInfo(File fileSystemLocation, Sending sending, LoggingContext info) {
		this(fileSystemLocation, sending, info, null);
	}

	public SendingInfo(File fileSystemLocation, Sending sending, Exception exception) {
		// The failure constructor supplies a fresh LoggingContext, so hasInfo and getInfos can
		// call into info without a null check.
		this(fileSystemLocation, sending, new LoggingContext(), exception);
	}
	
	public SendingInfo(File fileSystemLocation, Sending sending, LoggingContext info, Exception exception) {
		this.fileSystemLocation = fileSystemLocation;
		this.sending = sending;
		this.info = info;
		this.exception = exception;
	}

	public Sending getSending() {
		return sending;
	}
	
	public File getFile() {
		return fileSystemLocation;
	}

	public File getFileSystemLocation() {
		return fileSystemLocation;
	}
	
	public Exception getException() {
		return exception;
	}

	public boolean hasError() {
		return exception != null;
	}
	
	public boolean hasInfo() {
		return info.hasMessage();
	}
	
	public String getInfos() {
		return info.getMessage();
	}
	
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Only the file is hashed, which matches equals: two infos from the same file are equal
		// even when their sendings differ.
		result = prime * result + ((fileSystemLocation == null) ? 0 : fileSystemLocation.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		SendingInfo other = (SendingInfo) obj;
		if (fileSystemLocation == null) {
			if (other.fileSystemLocation != null)
				return false;
		} else if (!fileSystemLocation.equals(other.fileSystemLocation))
			return false;
		return true;
	}
	
}
