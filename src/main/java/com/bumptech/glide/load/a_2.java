/*
 * Finds an image's orientation or type by giving one source to each parser in a list, in order,
 * and keeping the first definite answer. The public methods a, b, d, e and f each wrap their
 * source in a small callback, and the private loops c and g run that callback over the parsers.
 * Stream sources are marked once and reset after every parser, so each parser starts reading from
 * the same point. Descriptor sources instead get a fresh stream per parser, opened on the
 * descriptor from rewindAndGet and closed afterwards. A result of -1 or UNKNOWN means no parser
 * could tell.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public abstract class a_2 {
   /**
    * Orientation from a file descriptor; an empty parser list gives -1 without touching the
    * descriptor.
    */
   public static int a(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder fileDescriptorProvider, final ArrayPool byteArrayPool) throws IOException {
      return c(
         parsers,
         new a_2.f_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
               InputStream is = null;

               int orientation;
               try {
                  is = new RecyclableBufferedInputStream(
                     new FileInputStream(fileDescriptorProvider.rewindAndGet().getFileDescriptor()), byteArrayPool
                  );
                  orientation = parser.getOrientation(is, byteArrayPool);
               } finally {
                  if (is != null) {
                     try {
                        // A failure to close is swallowed, so it cannot replace the parsed result
                        // or an exception thrown by getOrientation.
                        is.close();
                     } catch (IOException ignored) {
                     }
                  }

                  // requested again once parsing is done; the returned value is not used
                  fileDescriptorProvider.rewindAndGet();
               }

               return orientation;
            }
         }
      );
   }

   public static int b(List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool) throws IOException {
      int result;
      // A null stream short-circuits to -1, and no parser is called.
      if (is == null) {
         result = -1;
      } else {
         InputStream toRestore = is;
         // The reset after each parser needs mark support, so a stream without it is wrapped in a
         // buffering stream that draws its buffers from byteArrayPool.
         if (!is.markSupported()) {
            toRestore = new RecyclableBufferedInputStream(is, byteArrayPool);
         }

         // 5242880 is 5 × 1024 × 1024 bytes, or 5 MiB; by the InputStream contract, reading past
         // this limit before reset may invalidate the mark.
         toRestore.mark(5242880);
         final InputStream markedStream = toRestore;
         result = c(
            parsers,
            new a_2.f_2() {
               @Override
               public int a(ImageHeaderParser parser) throws IOException {
                  int orientation;
                  try {
                     orientation = parser.getOrientation(markedStream, byteArrayPool);
                  } finally {
                     // Reset runs in finally, so the next parser, or the caller once the loop
                     // ends, sees the stream back at the mark.
                     markedStream.reset();
                  }

                  return orientation;
               }
            }
         );
      }

      return result;
   }

   /**
    * Stops at the first parser whose callback returns anything but -1: for answers -1, 6, 3 the
    * result is 6 and the third parser is never called. An IOException from any callback ends the
    * loop and propagates.
    */
   private static int c(List<ImageHeaderParser> parsers, a_2.f_2 callback) throws IOException {
      int parsersSize = parsers.size();

      int result;
      for (int i = 0; i < parsersSize; i++) {
         ImageHeaderParser parser = (ImageHeaderParser)parsers.get(i);
         int orientation = callback.a(parser);
         if (orientation != -1) {
            result = orientation;
            return result;
         }
      }

      result = -1;
      return result;
   }

   /**
    * Same flow as a, but asks each parser for the image type and treats UNKNOWN as no answer.
    */
   public static ImageHeaderParser.ImageType d(
      List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder dataProvider, final ArrayPool byteArrayPool
   ) throws IOException {
      return g(parsers, new a_2.g_2() {
         @Override
         public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
            InputStream is = null;

            ImageHeaderParser.ImageType type;
            try {
               is = new RecyclableBufferedInputStream(new FileInputStream(dataProvider.rewindAndGet().getFileDescriptor()), byteArrayPool);
               type = parser.getType(is);
            } finally {
               if (is != null) {
                  try {
                     is.close();
                  } catch (IOException ignored) {
                  }
               }

               // requested again once parsing is done; the returned value is not used
               dataProvider.rewindAndGet();
            }

            return type;
         }
      });
   }

   public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool) throws IOException {
      ImageHeaderParser.ImageType result;
      // A null stream gives UNKNOWN without calling any parser.
      if (is == null) {
         result = ImageHeaderParser.ImageType.UNKNOWN;
      } else {
         InputStream toRestore = is;
         if (!is.markSupported()) {
            toRestore = new RecyclableBufferedInputStream(is, byteArrayPool);
         }

         toRestore.mark(5242880);
         final InputStream markedStream = toRestore;
         result = g(parsers, new a_2.g_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
               ImageHeaderParser.ImageType type;
               try {
                  type = parser.getType(markedStream);
               } finally {
                  markedStream.reset();
               }

               return type;
            }
         });
      }

      return result;
   }

   public static ImageHeaderParser.ImageType f(List<ImageHeaderParser> parsers, final ByteBuffer buffer) throws IOException {
      ImageHeaderParser.ImageType result;
      if (buffer == null) {
         result = ImageHeaderParser.ImageType.UNKNOWN;
      } else {
         result = g(parsers, new a_2.g_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
               // The same buffer object is handed to every parser, with no mark or reset step
               // here.
               return parser.getType(buffer);
            }
         });
      }

      return result;
   }

   /**
    * Mirror of c for types: the first answer other than UNKNOWN is returned, and an empty list or
    * all-UNKNOWN answers give UNKNOWN.
    */
   private static ImageHeaderParser.ImageType g(List<ImageHeaderParser> parsers, a_2.g_2 callback) throws IOException {
      int parsersSize = parsers.size();

      for (int i = 0; i < parsersSize; i++) {
         ImageHeaderParser parser = (ImageHeaderParser)parsers.get(i);
         ImageHeaderParser.ImageType type = callback.a(parser);
         if (type != ImageHeaderParser.ImageType.UNKNOWN) {
            return type;
         }
      }

      return ImageHeaderParser.ImageType.UNKNOWN;
   }

   /**
    * Asks one parser for an orientation, with -1 meaning unknown.
    */
   private interface f_2 {
      int a(ImageHeaderParser parser) throws IOException;
   }

   /**
    * Asks one parser for a type, with UNKNOWN meaning no answer.
    */
   private interface g_2 {
      ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
   }
}
