/*
 * Forwards a chat image upload to the injected repository: receiver id and message type are
 * checked non-null, the multipart file part is passed as given, and the repository's LiveData of
 * Resource is returned.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.data.Resource;
import com.tordevik.child.models.pojo.chat.UploadImageReponse;

import app.repository.upload.UploadImageRepository;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MultipartBody;

public final class UploadImageViewModel extends ViewModel {
   private final UploadImageRepository uploadImageRepository;

   public UploadImageViewModel(UploadImageRepository uploadImageRepository) {
      Intrinsics.checkNotNullParameter(uploadImageRepository, "uploadImageRepository");
      this.uploadImageRepository = uploadImageRepository;
   }

   /**
    * filePart must already hold the file as a multipart body; this method reads no file itself.
    */
   public final LiveData<Resource<UploadImageReponse>> uploadImage(String receiver_id, String messageType, MultipartBody.Part filePart) {
      Intrinsics.checkNotNullParameter(receiver_id, "receiver_id");
      Intrinsics.checkNotNullParameter(messageType, "messageType");
      return this.uploadImageRepository.uploadImage(receiver_id, messageType, filePart);
   }
}
