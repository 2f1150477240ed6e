/*
 * Base for entities with soft delete: softDelete sets DELETED_AT and DELETE_FLG, then saves
 * through saveIt, which also stamps UPDATED_AT because the record already has an id; isSoftDeleted
 * reads DELETE_FLG.
 */
package work.minamirnd.cpt.db.cptentity;

import java.util.Date;

import org.javalite.activejdbc.Model;

import work.minamirnd.cpt.main.CPTApplication;

/**
 * CPTのエンティティのベースクラス。保存時に自動的に更新日時を保存します。 また、ソフト削除(論理削除)の操作を提供します。
 *
 */
abstract public class CPTEntity extends Model {

	/**
	 * レコードを保存します。既存レコードの場合は更新日時を設定します。
	 *
	 * @return trueならば成功。
	 */
	@Override
	public boolean saveIt() {

		CPTApplication.debugLog("saveIt : " + this.getClass());
		// A null id means the row has not been inserted yet, so new records are saved without
		// UPDATED_AT.
		if (getId() != null) {
			this.set("UPDATED_AT", new Date());
		}
		return super.saveIt();
	}

	/**
	 * ソフトデリート(論理削除)のため、削除日時と削除フラグを設定して保存します。
	 */
	public void softDelete() {
		this.set("DELETED_AT", new Date());
		this.set("DELETE_FLG", true);
		saveIt();
	}

	/**
	 * 論理削除フラグを返します。
	 *
	 * @return 削除フラグ。
	 */
	public boolean isSoftDeleted() {
		Boolean flg = getBoolean("DELETE_FLG");
		// A missing or NULL flag counts as not deleted.
		if (flg == null)
			flg = false;
		return flg;
	}

}
