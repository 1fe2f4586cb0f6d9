/*
 * Keeps two bounded stacks of arbitrary objects for undo and redo, each limited to stackSize
 * entries, 10 by default. Pushing onto a full stack evicts its oldest entry, and popping an empty
 * stack returns null. Both stacks are public and returned directly by their getters, so callers
 * share and can change the same instances.
 */
package com.evrinex.valrinor.util;

import java.util.Stack;

public class UndoRedoManager {	

	public Stack<Object> undoStack;

	
	public Stack<Object> redoStack;

	public int stackSize;
	
	public UndoRedoManager() {
		
		undoStack  = new Stack<Object>();
		redoStack = new Stack<Object>();
		
		stackSize = 10;
	}

	public Object popUndoStack() {
		
		if(undoStack.size() == 0) {
			return null;
		}
		
		return undoStack.pop();
	}
	
	public Object popRedoStack() {
		if(redoStack.size() == 0) {
			return null;
		}
		
		return redoStack.pop();
	}
	
	public void clearAllStacks() {
		
		clearUndoStack();
		clearRedoStack();
	}
	
	public void clearRedoStack() {
		
		redoStack.clear();
	}
	
	public void clearUndoStack() {
		
		undoStack.clear();
	}
	
	/**
	 * With stackSize 10 and ten entries, index 0 (the bottom and oldest entry) is removed before
	 * the push, keeping the size at 10; if stackSize is lowered below the current size, only one
	 * entry is dropped per push.
	 */
	public void pushObjectToUndoStack(Object o) {
		
		if(undoStack.size() >= stackSize) {
			// drop the oldest entry
			undoStack.remove(0);
		}
		undoStack.push(o);
	}
	
	public void pushObjectToRedoStack(Object o) {
		
		if(redoStack.size() >= stackSize) {
			// drop the oldest entry
			redoStack.remove(0);
		}
		redoStack.push(o);
	}

	public Stack<Object> getUndoStack() {
		return undoStack;
	}

	public Stack<Object> getRedoStack() {
		return redoStack;
	}

	public int getStackSize() {
		return stackSize;
	}

	public void setStackSize(int stackSize) {
		this.stackSize = stackSize;
	}
}
