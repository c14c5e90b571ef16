/*
 * Describes media to play, read from an Intent's extras: either one item or a playlist of items,
 * each with optional DRM and subtitle details. fromIntent picks the form by the intent action. For
 * the list action it gathers uri_0, uri_1 and so on and builds each item with a key suffix "_i".
 * Otherwise it builds one item from the intent data with an empty suffix. SingleItem.create reads
 * the item's plain extras and asks DrmInfo and SubtitleInfo to parse their own suffixed keys, and
 * each of these returns null when its keys are absent.
 */
package com.tordevik.child.stream;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.UUID;

abstract class MediaItem {

    /**
     * Null for every item built by the factories here.
     */
    public final String name;

    public static final class Playlist extends MediaItem {

        /**
         * Holds the items in intent order. Empty when the list action carries no uri_0.
         */
        public final MediaItem.SingleItem[] items;

        public Playlist(String name, MediaItem.SingleItem... items) {
            super(name);
            this.items = items;
        }

    }

    public static final class SingleItem extends MediaItem {

        public final Uri uri;
        public final String tag;
        public final boolean isLive;
        public final MediaItem.DrmInfo drmInfo;
        public final Uri adTagUri;
        public final String extension;
        SubtitleInfo subtitle;
        public SingleItem(
                String name,
                Uri uri,
                String extension,
                boolean isLive,
                MediaItem.DrmInfo drmInfo,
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
         * Reads extension, ad_tag_uri and is_live under the given suffix. Name and tag are always
         * null here, and isLive defaults to false. With suffix "_1", for example, it reads
         * "extension_1" and "drm_scheme_1".
         */
        public static MediaItem.SingleItem create(Uri uri, Intent intent, String extrasKeySuffix) {
            String extension = intent.getStringExtra("extension" + extrasKeySuffix);
            String adTagUriString = intent.getStringExtra("ad_tag_uri" + extrasKeySuffix);
            boolean isLive = intent.getBooleanExtra("is_live" + extrasKeySuffix, false);
            Uri adTagUri = adTagUriString != null ? Uri.parse(adTagUriString) : null;
            return new MediaItem.SingleItem(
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
         * Returns null unless subtitle_uri is present. When it is, the mime type is required and
         * the language may be absent.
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
         * Returns null when neither drm_scheme nor drm_scheme_uuid is present. If both are
         * present, drm_scheme wins, and Util.getDrmUuid turns the chosen string into a UUID. The
         * license URL and key request properties stay null when missing, and multiSession defaults
         * to false.
         */
        public static MediaItem.DrmInfo fromIntent(Intent intent, String extrasKeySuffix) {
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
            return new MediaItem.DrmInfo(uuid, licenseUrl, keyRequestProperties, multiSession);
        }
    }

    public MediaItem(String name) {
        this.name = name;
    }

    public static MediaItem fromIntent(Intent intent) {

        if("com.google.android.exoplayer.demo.action.VIEW_LIST".equals(intent.getAction())){
            ArrayList<String> uriList = new ArrayList<>();
            // Stops at the first missing index, so extras uri_0 and uri_2 without uri_1 yield a
            // one-item playlist.
            for (int i = 0; intent.hasExtra("uri_" + i); i++) {
                uriList.add(intent.getStringExtra("uri_" + i));
            }
            SingleItem[] items = new SingleItem[uriList.size()];
            for (int i = 0; i < items.length; i++) {
                // Item i reads its own extras with suffix "_i", so settings never mix between
                // items.
                items[i] = MediaItem.SingleItem.create(Uri.parse(uriList.get(i)), intent, "_" + i);
            }
            return new MediaItem.Playlist(null, items);
        }
        // Any other action yields a single item whose URI is the intent data, read with an empty
        // suffix.
        return MediaItem.SingleItem.create(intent.getData(), intent, "");
    }
}
