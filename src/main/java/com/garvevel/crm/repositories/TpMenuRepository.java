/*
 * Spring Data repository for menus, which form a tree through parentId. Top-level menus have no
 * parentId, and siblings are ordered by menuSeqno.
 */
package com.garvevel.crm.repositories;

import com.garvevel.crm.entity.TpMenu;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface TpMenuRepository extends PagingAndSortingRepository<TpMenu, Integer> {

	List<TpMenu> findByParentIdIsNullOrderByMenuSeqnoAsc();

	List<TpMenu> findByParentIdOrderByMenuSeqnoAsc(Integer parentId);
	
	/**
	 * Highest menuSeqno among top-level menus; coalesce gives 0 when there are none.
	 */
	@Query("select coalesce(max(m.menuSeqno), '0') from TpMenu m where parentId is null")
	Integer findMaxParentMenuSeqno();
	
	/**
	 * Highest menuSeqno among the children of parentId, or 0 when it has none.
	 */
	@Query("select coalesce(max(m.menuSeqno), '0') from TpMenu m where parentId = :parentId")
	Integer findMaxMenuSeqnoByParentId(@Param("parentId")Integer parentId);
	
	/**
	 * Substring match on caption, limited to child menus. It returns a single menu, so more than
	 * one match makes the call fail.
	 */
	@Query("select m from TpMenu m where m.caption like %:caption% and parentId is not null")
	TpMenu findByCaptionLike(@Param("caption")String caption);
	
	/**
	 * Returns the caption itself when a menu has exactly that caption, and null when none does.
	 */
	@Query("select caption from TpMenu m where m.caption = :caption")
	String findByCaption(@Param("caption")String caption);

}
