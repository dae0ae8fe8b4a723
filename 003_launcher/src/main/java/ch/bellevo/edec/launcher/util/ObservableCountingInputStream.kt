/*
 * Counts bytes read or skipped and reports progress to a callback in chunks rather than per read.
 */
package ch.bellevo.edec.launcher.util

import java.io.InputStream
import org.apache.commons.io.input.CountingInputStream

class ObservableCountingInputStream(inputStream: InputStream, private val observer: (Long) -> Unit) : CountingInputStream(inputStream) {

	private var lastByteCount: Long = 0

	override fun skip(length: Long): Long {
		val ret: Long = super.skip(length)
		notifyObserver()
		return ret
	}

	override fun afterRead(n: Int) {
		super.afterRead(n)
		notifyObserver()
	}

	private fun notifyObserver() {
		val diff: Long = getByteCount() - lastByteCount
		// Reports only once 10240 or more bytes accumulate, e.g. 12000 new bytes passes 12000 and
		// resets the baseline.
		if (diff >= 10240) {
			observer(diff)
			lastByteCount = byteCount
		}
	}
}
