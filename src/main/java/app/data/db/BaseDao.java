/*
 * Declares the three write operations, delete, insert and update, each taking an untyped entity
 * object.
 */
package app.data.db;

public interface BaseDao {
  void delete(Object obj);
  
  void insert(Object obj);
  
  void update(Object obj);
}
