/*
 * Models playback requests decoded from an Intent: a single item or a playlist of single items,
 * each optionally carrying DRM and subtitle settings. fromIntent checks the intent action. The
 * list action collects uri_0, uri_1 and so on and creates item i with the extras-key suffix "_i".
 * Any other action creates one item from the intent data with an empty suffix. SingleItem.create
 * reads the extension, ad tag and live flag itself. It delegates the DRM and subtitle extras to
 * DrmInfo.fromIntent and SubtitleInfo.fromIntent, which give null when their keys are missing.
 */
package com.tordevik.child.views.activities;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.UUID;

abstract class MediaItemSpec {

    /**
     * Every item created from an intent here leaves this null.
     */
    public final String name;

    public static final class Playlist extends MediaItemSpec {

        public final MediaItemSpec.SingleItem[] items;

        public Playlist(String name, MediaItemSpec.SingleItem... items) {
            super(name);
            this.items = items;
        }

    }

    public static final class SingleItem extends MediaItemSpec {

        public final Uri uri;
        public final String tag;
        public final boolean isLive;
        public final MediaItemSpec.DrmInfo drmInfo;
        public final Uri adTagUri;
        public final String extension;
        /**
         * Package-visible and not final, unlike the other fields of this item.
         */
        SubtitleInfo subtitle;
        public SingleItem(
                String name,
                Uri uri,
                String extension,
                boolean isLive,
                MediaItemSpec.DrmInfo drmInfo,
                Uri adTagUri,
                String tag, SubtitleInfo subtitle) {
            super(name);
            this.uri = uri;
            this.extension = extension;
            this.isLive = isLive;
            this.drmInfo = drmInfo;
            this.adTagUri = adTagUri;
            this.tag = tag;
            this.subtitle = subtitle;
        }


        /**
         * Looks up each extra as base key plus suffix, for example "is_live_2" for the third
         * playlist entry. Name and tag are passed as null, and a missing is_live reads as false.
         */
        public static MediaItemSpec.SingleItem create(Uri uri, Intent intent, String extrasKeySuffix) {
            String extension = intent.getStringExtra("extension" + extrasKeySuffix);
            String adTagUriString = intent.getStringExtra("ad_tag_uri" + extrasKeySuffix);
            boolean isLive = intent.getBooleanExtra("is_live" + extrasKeySuffix, false);
            // An absent ad tag leaves adTagUri null instead of parsing a null string.
            Uri adTagUri = adTagUriString != null ? Uri.parse(adTagUriString) : null;
            return new MediaItemSpec.SingleItem(
                    null,
                    uri,
                    extension,
                    isLive,
                    DrmInfo.fromIntent(intent, extrasKeySuffix),
                    adTagUri,
                    null,
                    SubtitleInfo.fromIntent(intent, extrasKeySuffix));
        }

    }


    public static final class SubtitleInfo {
        public final Uri uri;
        public final String language;
        public final String mimeType;
        public SubtitleInfo(Uri uri, String mimeType, String language) {
            this.uri = Assertions.checkNotNull(uri);
            this.mimeType = Assertions.checkNotNull(mimeType);
            this.language = language;
        }
        /**
         * Without subtitle_uri no subtitle is set. With it, the mime type must also be given,
         * while the language is optional.
         */
        public static SubtitleInfo fromIntent(Intent intent, String extrasKeySuffix) {
            if (!intent.hasExtra("subtitle_uri" + extrasKeySuffix)) {
                return null;
            }
            return new SubtitleInfo(
                    Uri.parse(intent.getStringExtra("subtitle_uri" + extrasKeySuffix)),
                    intent.getStringExtra("subtitle_mime_type" + extrasKeySuffix),
                    intent.getStringExtra("subtitle_language" + extrasKeySuffix));
        }

    }

    public static final class DrmInfo {

        public final UUID uuid;
        public final String licenseUrl;
        public final String[] keyRequestProperties;
        public final boolean multiSession;

        public DrmInfo(
                UUID uuid, String licenseUrl, String[] keyRequestProperties, boolean multiSession) {
            this.uuid = uuid;
            this.licenseUrl = licenseUrl;
            this.keyRequestProperties = keyRequestProperties;
            this.multiSession = multiSession;
        }

        /**
         * Null when neither scheme key exists. drm_scheme is preferred over drm_scheme_uuid if
         * both are set, and Util.getDrmUuid turns the chosen string into a UUID. A missing license
         * URL or missing key properties stay null, and multiSession is false unless set.
         */
        public static MediaItemSpec.DrmInfo fromIntent(Intent intent, String extrasKeySuffix) {
            String schemeKey = "drm_scheme" + extrasKeySuffix;
            String schemeUuidKey = "drm_scheme_uuid" + extrasKeySuffix;
            if (!intent.hasExtra(schemeKey) && !intent.hasExtra(schemeUuidKey)) {
                return null;
            }
            @SuppressWarnings("ConstantConditions")
            UUID uuid =
                    Util.getDrmUuid(
                            intent.hasExtra(schemeKey)
                                    ? intent.getStringExtra(schemeKey)
                                    : intent.getStringExtra(schemeUuidKey));
            String licenseUrl = intent.getStringExtra("drm_license_url" + extrasKeySuffix);
            String[] keyRequestProperties =
                    intent.getStringArrayExtra("drm_key_request_properties" + extrasKeySuffix);
            boolean multiSession = intent.getBooleanExtra("drm_multi_session" + extrasKeySuffix, false);
            return new MediaItemSpec.DrmInfo(uuid, licenseUrl, keyRequestProperties, multiSession);
        }
    }

    public MediaItemSpec(String name) {
        this.name = name;
    }

    public static MediaItemSpec fromIntent(Intent intent) {

        if("com.google.android.exoplayer.demo.action.VIEW_LIST".equals(intent.getAction())){
            ArrayList<String> uriList = new ArrayList<>();
            // Collects URIs until the first index with no extra, so a gap ends the list: uri_0,
            // uri_1 and uri_3 give two items.
            for (int i = 0; intent.hasExtra("uri_" + i); i++) {
                uriList.add(intent.getStringExtra("uri_" + i));
            }
            // A list action with no uri_0 gives an empty playlist.
            SingleItem[] items = new SingleItem[uriList.size()];
            for (int i = 0; i < items.length; i++) {
                items[i] = MediaItemSpec.SingleItem.create(Uri.parse(uriList.get(i)), intent, "_" + i);
            }
            return new MediaItemSpec.Playlist(null, items);
        }
        // Other actions fall through to one item from intent.getData() with no key suffix.
        return MediaItemSpec.SingleItem.create(intent.getData(), intent, "");
    }
}
