/*
 * Holds the user and guid of the current lock holder, stored as a Java-serialized object in the
 * lock file. Reads and writes each retry once after 100 ms on failure. Reading maps an absent,
 * corrupted, empty or truncated file to null, which callers treat as no lock, and rejects any
 * serialized class other than LockFile and String.
 */
package ch.bellevo.edec.service.backend;

import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.FileUtil;
import ch.bellevo.edec.util.ThreadUtil;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.StreamCorruptedException;

public class LockFile implements Serializable {

   private String user;
   private String guid;

   public LockFile(String user, String guid) {
      this.user = user;
      this.guid = guid;
   }

   /**
    * If the second attempt throws, that exception reaches the caller.
    */
   public static LockFile read( File file ) {
      try {
         return internalRead(file);
      } catch (Exception e) {
         /*
          * also try a second time in case the first operation fails
          */
         ThreadUtil.sleep(100);
         return internalRead(file);
      }
   }

   public static LockFile internalRead( File file ) {
      ObjectInputStream in = null;
      InputStream fileIn = null;
      try {
         fileIn = new FileInputStream(file);
         in = openLockStream(fileIn);
         return (LockFile) in.readObject();
      } catch (FileNotFoundException e) {
         // The holder deleted the file, so the lock is free.
         return null; // already finished
      } catch (StreamCorruptedException e) {
         return null; // probably already finished(one vm still racing)
      } catch (EOFException e) {
         // unexpected
      } catch (Exception e) {
         // Other failures, including the class filter's InvalidClassException, are reported; read
         // then retries once.
         throw Check.fail(e);
      } finally {
         FileUtil.close(in);
         FileUtil.close(fileIn);
      }
      return null; // empty or truncated file, pretend file is absent
   }

   /**
    * resolveClass runs for each class descriptor before its object is built, so anything except
    * LockFile and String stops the read early.
    */
   private static ObjectInputStream openLockStream( InputStream stream ) throws IOException {
      return new ObjectInputStream(stream) {
         @Override
         protected Class<?> resolveClass( ObjectStreamClass desc ) throws IOException, ClassNotFoundException {
            String name = desc.getName();
            if ( !LockFile.class.getName().equals(name) && !String.class.getName().equals(name) ) {
               throw new InvalidClassException(name, "Unexpected class in lock file");
            }
            return super.resolveClass(desc);
         }
      };
   }

   /**
    * A failure on the second attempt propagates to BackendWorker.writeLockFile.
    */
   public void write( File file ) throws IOException {
      try {
         internalWrite(file);
      } catch (Exception e) {
         /*
          * also try a second time in case the first operation fails
          */
         ThreadUtil.sleep(100);
         internalWrite(file);
      }
   }

   public void internalWrite( File file ) throws IOException {
      ObjectOutputStream out = null;
      try {
         // FileOutputStream truncates the file first, so a concurrent reader may see it empty or
         // partial; internalRead maps that to null.
         out = new ObjectOutputStream(new FileOutputStream(file));
         out.writeObject(this);
      } finally {
         FileUtil.close(out);
      }
   }

   public String getUser() {
      return user;
   }

   public String getGuid() {
      return guid;
   }
}
