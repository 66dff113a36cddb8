/*
 * Stand-in for the J2ME device runtime's record enumeration (javax.microedition.rms), which the
 * J2ME-on-Android layer provides and which is not part of this project.
 */
package javax.microedition.rms;

import java.util.List;

public class RecordEnumeration {
	private final List<Integer> recordIds;
	private int next;

	RecordEnumeration(List<Integer> recordIds) {
		this.recordIds = recordIds;
	}

	public void reset() {
		next = 0;
	}

	/** The next record's id; throws when there is none. */
	public int nextRecordId() {
		// Past the end this throws IndexOutOfBoundsException, not InvalidRecordIDException as in
		// J2ME.
		return recordIds.get(next++);
	}

	public void destroy() {
	}
}
