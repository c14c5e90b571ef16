// Part of the stand-in backend that replaces the student app's real server.
// Notebooks and notes with their uploaded images, sharing, friends' notes and copying them.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

final class NotesHandler {
    private final Store st;

    NotesHandler(Store st) {
        this.st = st;
    }

    void register(Http h) {
        h.add("POST", "s/my-note-book/", true, this::createNotebook);
        h.add("PUT", "s/my-note-book/", true, this::renameNotebook);
        h.add("DELETE", "s/my-note-book/", true, this::deleteNotebook);
        h.add("POST", "s/my-note/", true, this::createNote);
        h.add("PUT", "s/my-note/", true, this::updateNote);
        h.add("DELETE", "s/my-note/", true, this::deleteNote);
        h.add("DELETE", "s/my-note-image/", true, this::deleteImage);
        h.add("POST", "s/toggle-share-my-note/", true, this::toggleShare);
        h.add("GET", "s/my-friend-notes/", true, this::friendNotes);
        h.add("POST", "s/copy-friend-note/", true, this::copyFriendNote);
    }

    static JsonObject imageJson(Store st, Store.NoteImage i) {
        String when = Store.dateTime(i.created);
        return Json.o("created_at", when, "id", i.id, "image", st.blobUrl(i.blob), "image_link", st.blobUrl(i.blob),
                "my_note", Integer.parseInt(i.noteId), "status", true, "updated_at", when);
    }

    static List<Store.NoteImage> imagesOf(Store st, String noteId) {
        return st.noteImages.values().stream().filter(i -> i.noteId.equals(noteId)).collect(Collectors.toList());
    }

    static JsonObject noteJson(Store st, Store.Note n) {
        return Json.o("description", n.description, "id", n.id, "is_canvas", n.canvas,
                "my_notes_image", Json.map(imagesOf(st, n.id), i -> imageJson(st, i)), "saved_time", n.savedTime,
                "title", n.title, "is_shareable", n.shareable);
    }

    private Store.Notebook myNotebook(Http.Req r, String key) {
        Store.Notebook nb = st.notebooks.get(r.need(key));
        if (nb == null || !nb.studentId.equals(r.me.id)) {
            throw Json.fail("404", "Notebook not found");
        }
        return nb;
    }

    private Store.Note myNote(Http.Req r) {
        Store.Note n = st.notes.get(r.need("my_note_id"));
        if (n == null || !n.studentId.equals(r.me.id)) {
            throw Json.fail("404", "Note not found");
        }
        return n;
    }

    private Object createNotebook(Http.Req r) {
        String title = r.need("title");
        boolean exists = st.notebooks.values().stream().anyMatch(n -> n.studentId.equals(r.me.id) && n.title.equalsIgnoreCase(title));
        if (exists) {
            throw Json.fail("You already have a notebook with this name");
        }
        Store.Notebook nb = new Store.Notebook();
        nb.id = st.id();
        nb.studentId = r.me.id;
        nb.title = title;
        st.notebooks.put(nb.id, nb);
        return Json.ok("Notebook created", Json.o("my_note_book_id", nb.id));
    }

    private Object renameNotebook(Http.Req r) {
        Store.Notebook nb = myNotebook(r, "my_note_book_id");
        nb.title = r.need("title");
        return Json.ok("Notebook renamed", new JsonObject());
    }

    private Object deleteNotebook(Http.Req r) {
        Store.Notebook nb = myNotebook(r, "my_note_book_id");
        if (!nb.deletable) {
            throw Json.fail("This notebook cannot be deleted");
        }
        List<String> noteIds = st.notes.values().stream().filter(n -> n.notebookId.equals(nb.id)).map(n -> n.id)
                .collect(Collectors.toList());
        noteIds.forEach(this::removeNote);
        st.notebooks.remove(nb.id);
        return Json.ok("Notebook deleted", new JsonObject());
    }

    private void removeNote(String noteId) {
        imagesOf(st, noteId).forEach(i -> {
            st.noteImages.remove(i.id);
            st.blobs.remove(i.blob);
        });
        st.notes.remove(noteId);
    }

    private JsonArray addImages(Http.Req r, Store.Note n) {
        JsonArray ids = new JsonArray();
        for (Http.Part p : r.files) {
            if (p.data().length == 0) {
                continue;
            }
            Store.NoteImage i = new Store.NoteImage();
            i.id = st.id();
            i.noteId = n.id;
            i.blob = st.saveBlob(p, "note").name();
            i.created = st.now();
            st.noteImages.put(i.id, i);
            ids.add(Json.o("id", i.id));
        }
        return ids;
    }

    private long savedTime(Http.Req r, long def) {
        String v = r.p("saved_time");
        try {
            return v == null || v.isBlank() ? def : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            throw Json.fail("saved_time must be a number");
        }
    }

    private Object createNote(Http.Req r) {
        Store.Notebook nb = myNotebook(r, "my_note_book_id");
        Store.Note n = new Store.Note();
        n.id = st.id();
        n.notebookId = nb.id;
        n.studentId = r.me.id;
        n.title = r.p("title", "").trim();
        n.description = r.p("description", "");
        if (n.title.isEmpty() && n.description.isBlank() && r.files.isEmpty()) {
            throw Json.fail("An empty note cannot be saved");
        }
        n.savedTime = savedTime(r, st.now().toEpochMilli());
        n.canvas = r.b("is_canvas");
        n.shareable = r.b("shared_with");
        n.created = st.now();
        st.notes.put(n.id, n);
        JsonArray images = addImages(r, n);
        ProgressHandler.checkBadges(st, r.me);
        return Json.ok("Note saved", Json.o("my_note_id", n.id, "note_image", images));
    }

    private Object updateNote(Http.Req r) {
        Store.Note n = myNote(r);
        if (r.p("my_note_book_id") != null && !r.p("my_note_book_id").isBlank()) {
            n.notebookId = myNotebook(r, "my_note_book_id").id;
        }
        if (r.p("title") != null) {
            n.title = r.p("title").trim();
        }
        if (r.p("description") != null) {
            n.description = r.p("description");
        }
        n.savedTime = savedTime(r, n.savedTime);
        if (r.p("shared_with") != null) {
            n.shareable = r.b("shared_with");
        }
        JsonArray images = addImages(r, n);
        return Json.ok("Note updated", Json.o("my_note_id", n.id, "note_image", images));
    }

    private Object deleteNote(Http.Req r) {
        Store.Note n = myNote(r);
        removeNote(n.id);
        return Json.ok("Note deleted", Json.o("my_note_id", n.id, "note_image", new JsonArray()));
    }

    private Object deleteImage(Http.Req r) {
        Store.NoteImage i = st.noteImages.get(r.need("my_note_image_id"));
        Store.Note n = i == null ? null : st.notes.get(i.noteId);
        if (n == null || !n.studentId.equals(r.me.id)) {
            throw Json.fail("404", "Image not found");
        }
        st.noteImages.remove(i.id);
        st.blobs.remove(i.blob);
        return Json.ok("Image deleted", new JsonObject());
    }

    private Object toggleShare(Http.Req r) {
        Store.Note n = myNote(r);
        n.shareable = r.b("is_shareable");
        return Json.ok(n.shareable ? "Your friends can now see this note" : "This note is now private", new JsonObject());
    }

    private Store.Student friend(Http.Req r, String id) {
        Store.Student f = st.student(id);
        if (!st.areFriends(r.me.id, f.id) || st.blockedEither(r.me.id, f.id)) {
            throw Json.fail("403", "You can only see notes of your friends");
        }
        return f;
    }

    private Object friendNotes(Http.Req r) {
        Store.Student f = friend(r, r.need("friend_id"));
        List<Store.Note> list = st.notes.values().stream().filter(n -> n.studentId.equals(f.id) && n.shareable)
                .sorted((a, b) -> Long.compare(b.savedTime, a.savedTime)).collect(Collectors.toList());
        int size = st.cfg.page_size;
        JsonArray items = Json.map(Json.page(list, r.page(), size), n -> {
            JsonObject o = noteJson(st, n);
            o.remove("is_shareable");
            return o;
        });
        return Json.ok(Json.o("friend_notes", items, "last_page", Json.lastPage(list.size(), size)));
    }

    private Object copyFriendNote(Http.Req r) {
        Store.Note src = st.notes.get(r.need("note_id"));
        if (src == null || !src.shareable) {
            throw Json.fail("404", "Note not found");
        }
        friend(r, src.studentId);
        Store.Notebook nb = myNotebook(r, "note_book_id");
        Store.Note n = new Store.Note();
        n.id = st.id();
        n.notebookId = nb.id;
        n.studentId = r.me.id;
        n.title = r.p("title", "").isBlank() ? src.title : r.p("title").trim();
        n.description = src.description;
        n.savedTime = st.now().toEpochMilli();
        n.canvas = src.canvas;
        n.created = st.now();
        st.notes.put(n.id, n);
        JsonArray ids = new JsonArray();
        for (Store.NoteImage i : new ArrayList<>(imagesOf(st, src.id))) {
            Store.Blob b = st.blobs.get(i.blob);
            Store.NoteImage copy = new Store.NoteImage();
            copy.id = st.id();
            copy.noteId = n.id;
            copy.blob = st.saveBlob(new Http.Part("file", b.original(), b.contentType(), b.data()), "note").name();
            copy.created = st.now();
            st.noteImages.put(copy.id, copy);
            ids.add(Json.o("id", copy.id));
        }
        ProgressHandler.checkBadges(st, r.me);
        return Json.ok("Note copied", Json.o("my_note_id", n.id, "note_image", ids));
    }
}
