package images

import android.content.ContentResolver
import android.content.ContentUris
import android.graphics.BitmapFactory
import android.provider.ContactsContract.Contacts
import android.widget.ImageView
import com.garsaza.specialdates.R
import contacts.Contact

/**
 * Shows contacts' photos from the contacts provider.
 */
class ImageLoader(private val resolver: ContentResolver) {
    /**
     * A contact without a photo gets the placeholder avatar.
     */
    fun loadContactPhoto(contact: Contact, imageView: ImageView) {
        val contactUri = ContentUris.withAppendedId(Contacts.CONTENT_URI, contact.contactID)
        val photo = Contacts.openContactPhotoInputStream(resolver, contactUri)?.use { BitmapFactory.decodeStream(it) }
        if (photo != null) imageView.setImageBitmap(photo) else imageView.setImageResource(R.drawable.avatar)
    }
}
