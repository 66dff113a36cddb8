/*
 * Stand-in for the J2ME device runtime's record store (javax.microedition.rms), which the
 * J2ME-on-Android layer provides and which is not part of this project. The records are kept in a
 * file of the app's private files, so they survive closing the store and a new process.
 */
package javax.microedition.rms;

import android.content.Context;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import javax.microedition.lcdui.CwaActivity;

/**
 * Every open reads the file into a fresh instance; J2ME returns the one already open under that
 * name.
 */
public class RecordStore {
	private final File file;
	private final TreeMap<Integer, byte[]> records = new TreeMap<Integer, byte[]>();
	private int nextRecordId = 1;

	private RecordStore(File file) throws IOException {
		this.file = file;
		if (file.exists()) {
			DataInputStream in = new DataInputStream(new FileInputStream(file));
			try {
				nextRecordId = in.readInt();
				for (int count = in.readInt(); count > 0; count--) {
					int id = in.readInt();
					byte[] data = new byte[in.readInt()];
					in.readFully(data);
					records.put(id, data);
				}
			} finally {
				in.close();
			}
		}
	}

	public static RecordStore openRecordStore(String recordStoreName, boolean createIfNecessary)
			throws IOException {
		Context context = CwaActivity.getContextInstance();
		File file = new File(context.getFilesDir(), "rms_" + recordStoreName);
		if (!createIfNecessary && !file.exists()) {
			// J2ME throws RecordStoreNotFoundException here.
			throw new FileNotFoundException(recordStoreName);
		}
		RecordStore store = new RecordStore(file);
		if (!file.exists()) {
			store.save();
		}
		return store;
	}

	public int getNumRecords() {
		return records.size();
	}

	public int addRecord(byte[] data, int offset, int numBytes) throws IOException {
		int id = nextRecordId++;
		records.put(id, copy(data, offset, numBytes));
		save();
		return id;
	}

	public void setRecord(int recordId, byte[] newData, int offset, int numBytes) throws IOException {
		record(recordId);
		records.put(recordId, copy(newData, offset, numBytes));
		save();
	}

	/**
	 * Copies the record into buffer from offset on, and answers its length. Throws
	 * ArrayIndexOutOfBoundsException when it does not fit.
	 */
	public int getRecord(int recordId, byte[] buffer, int offset) throws IOException {
		byte[] data = record(recordId);
		System.arraycopy(data, 0, buffer, offset, data.length);
		return data.length;
	}

	/**
	 * The records in the order of their ids. This stand-in takes no filter or comparator: the game
	 * passes none.
	 */
	public RecordEnumeration enumerateRecords(Object filter, Object comparator, boolean keepUpdated) {
		// keepUpdated is ignored: the ids are a snapshot, so later adds are not seen.
		return new RecordEnumeration(new ArrayList<Integer>(records.keySet()));
	}

	/**
	 * Does nothing, so the store stays usable after closing, unlike J2ME.
	 */
	public void closeRecordStore() {
	}

	private byte[] record(int recordId) throws IOException {
		byte[] data = records.get(recordId);
		if (data == null) {
			throw new IOException("invalid record id " + recordId);
		}
		return data;
	}

	private static byte[] copy(byte[] data, int offset, int numBytes) {
		byte[] result = new byte[numBytes];
		// Null data throws NullPointerException even with numBytes 0, whereas J2ME accepts null
		// for an empty record.
		System.arraycopy(data, offset, result, 0, numBytes);
		return result;
	}

	private void save() throws IOException {
		DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
		try {
			out.writeInt(nextRecordId);
			out.writeInt(records.size());
			for (Map.Entry<Integer, byte[]> record : records.entrySet()) {
				out.writeInt(record.getKey());
				out.writeInt(record.getValue().length);
				out.write(record.getValue());
			}
		} finally {
			out.close();
		}
	}
}
